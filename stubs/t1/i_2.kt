// Stand-in for Glance's generated LayoutNode proto message (androidx.glance.appwidget.proto), used as a map key by AddLinkSuspendLambda's merged layout save.
package t1

class i_2
