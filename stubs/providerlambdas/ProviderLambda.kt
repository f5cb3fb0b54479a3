// Stand-in for a library lambda class over a ProviderSource, as the merged lambda in app/repository/LambdaDispatcher.kt (kind 26) creates it.
package providerlambdas

import providers.ProviderSource

/** A function returning [source]'s value on each call. */
class ProviderLambda(
    @JvmField val source: ProviderSource,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = source.get()
}
