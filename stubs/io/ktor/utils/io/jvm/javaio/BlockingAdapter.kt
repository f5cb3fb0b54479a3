// Stand-in for ktor-io's BlockingAdapter (Ktor is not served): the continuation of the blocked reader or writer, which the merged completion handler of app/config/nav/DispatchLambda2.kt resumes with a failure.
package io.ktor.utils.io.jvm.javaio

import kotlin.coroutines.Continuation

class BlockingAdapter(@JvmField val continuation: Continuation<Unit>)
