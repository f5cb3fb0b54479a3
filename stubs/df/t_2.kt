// Stand-in for the continuation of Retrofit's suspendAndThrow (a library-internal ContinuationImpl), which MultiTaskRunnable's merged kind 3 resumes with the exception.
package df

typealias t_2 = kotlin.coroutines.Continuation<Any?>
