/*
 * LoadResult failure carrying a message, printed as Error(message=...).
 */
package app.coroutine

data class ErrorResult(val message: String) : LoadResult() {
    override fun toString(): String = "Error(message=$message)"
}
