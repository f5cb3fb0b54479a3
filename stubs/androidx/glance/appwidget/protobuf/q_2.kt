// Stand-in for the builder of Glance's shaded protobuf messages (GeneratedMessageLite.Builder): default instance (h), instance being built (i), copyOnWrite (c), build (a) and mergeFromInstance (d), as AddLinkSuspendLambda's merged layout save drives them.
package androidx.glance.appwidget.protobuf

open class q_2<M, B>(
    @JvmField val h: kotlin.Any?,
) {
    @JvmField
    var i: kotlin.Any? = h

    /** Makes the instance private to this builder before a change. */
    fun c() {}

    /** The message built. */
    fun a(): kotlin.Any? = i

    companion object {
        /** Copies the fields of source into target. */
        fun d(target: kotlin.Any?, source: kotlin.Any?) {}
    }
}
