/*
 * LoadResult variant carrying a message, with data-class equality and printing.
 */
package app.coroutine

data class NetworkError(val message: String) : LoadResult()
