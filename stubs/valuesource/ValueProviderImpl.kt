// Stand-in for a library value provider whose provide() a lazy in app/repository/LambdaDispatcher.kt (kind 15) calls.
package valuesource

/** Provides the value [producer] computes. */
class ValueProviderImpl(private val producer: () -> Any?) {

    fun provide(): Any? = producer()
}
