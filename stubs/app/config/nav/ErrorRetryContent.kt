// Stand-in for the name ErrorRetryContent, under which DispatchLambda's merged DataStore branch names the actor's onComplete callback (called with the failure, or null).
package app.config.nav

typealias ErrorRetryContent = (Throwable?) -> Unit
