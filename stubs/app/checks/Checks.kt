// Stand-in for the androidx.core precondition helper (Preconditions.checkNotNull) under the name DelegatingHolder calls.
package app.checks

object Checks {
    @JvmStatic
    fun <T : Any> notNull(reference: T?): T {
        if (reference == null) {
            throw NullPointerException()
        }
        return reference
    }
}
