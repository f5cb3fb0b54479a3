// Stand-in for Glance's generated LayoutDefinition proto message: newBuilder (o), setLayout (k) and setLayoutIndex (l), as AddLinkSuspendLambda's merged layout save calls them.
package t1

import androidx.glance.appwidget.protobuf.q_2

class g_2 {
    @JvmField
    var layout: i_2? = null

    @JvmField
    var layoutIndex: Int = 0

    companion object {
        fun o(): q_2<g_2, Any?> = q_2(g_2())

        fun k(definition: g_2, layout: i_2) {
            definition.layout = layout
        }

        fun l(definition: g_2, index: Int) {
            definition.layoutIndex = index
        }
    }
}
