// Stand-in for the Glance content type that CapturingLambda's merged variant 12 passes, with a modifier, to a.a_2.b (the class sits in the app package only through the merge).
package com.elnodor.presentation.add

class WidgetContent
