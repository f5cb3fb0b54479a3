// Stand-in for Glance's internal LazyItemScopeImpl, the receiver that SwitchLambda's merged list item body hands to the item content.
package s1

import androidx.glance.appwidget.lazy.LazyItemScope

class f_2 : LazyItemScope
