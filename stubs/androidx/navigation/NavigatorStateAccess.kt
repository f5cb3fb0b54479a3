// Stand-in for Navigator's protected state accessor (getState, under the name b), which the merged DialogHost fragment in com/elnodor/presentation/settings/TimezoneSettingsEffect.kt calls on a DialogNavigator.
package androidx.navigation

/** The NavigatorState this navigator was attached with. */
fun Navigator<*>.b(): NavigatorState {
    val getter = Navigator::class.java.getDeclaredMethod("getState")
    getter.isAccessible = true
    return getter.invoke(this) as NavigatorState
}
