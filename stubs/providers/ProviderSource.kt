// Stand-in for a library source of values that the merged lambda in app/repository/LambdaDispatcher.kt (kind 26) wraps in a ProviderLambda.
package providers

/** Gives a value each time it is asked. */
fun interface ProviderSource {
    fun get(): Any?
}
