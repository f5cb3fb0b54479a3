/*
 * Carries the session-expired signal from the network layer to the UI.
 */
package app.net

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells the UI that the server refused the API secret twice in a row: AuthInterceptor sets
 * sessionExpired, and the navigation sends the user back to login.
 */
class SessionManager {
    /**
     * Starts null; setting Unit again while it is already Unit emits nothing, as StateFlow drops
     * equal values.
     */
    val sessionExpired = MutableStateFlow<Unit?>(null)
}
