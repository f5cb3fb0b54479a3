// Stand-in for kotlin.sequences' SequencesKt as the merged popUpTo builder of app/config/nav/DispatchLambda.kt calls it: generateSequence (f0) and last (h0).
package pc

object l {
    fun <T : Any> f0(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)

    fun <T> h0(sequence: Sequence<T>): T = sequence.last()
}
