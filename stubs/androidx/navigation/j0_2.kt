// Stand-in for NavOptions, which the secondary constructor of androidx/navigation/t_2.kt takes and does not use.
package androidx.navigation

class j0_2
