// Stand-in for the builder of Glance's generated LayoutConfig proto message, as AddLinkSuspendLambda's merged layout save casts it.
package t1

import androidx.glance.appwidget.protobuf.q_2

class d_2(config: e_2) : q_2<e_2, d_2>(config)
