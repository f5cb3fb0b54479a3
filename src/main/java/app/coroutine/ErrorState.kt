/*
 * LoadState failure with a message, printed as Error(message=...).
 */
package app.coroutine

data class ErrorState(val message: String) : LoadState() {
    override fun toString(): String = "Error(message=$message)"
}
