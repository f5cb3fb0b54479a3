// Stand-in for the name s4.h_2, under which app/config/nav/DispatchLambda.kt names navigation-compose's ComposeNavigator.
package s4

typealias h_2 = androidx.navigation.compose.ComposeNavigator
