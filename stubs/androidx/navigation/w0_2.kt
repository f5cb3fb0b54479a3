// Stand-in for PopUpToBuilder: inclusive (a) and saveState (b).
package androidx.navigation

class w0_2 {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Boolean = false
}
