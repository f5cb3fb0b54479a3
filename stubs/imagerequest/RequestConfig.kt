// Stand-in for Coil's default request options (Coil is not served), which the merged lambda in app/repository/LambdaDispatcher.kt (kind 2) returns.
package imagerequest

/** Defaults applied to every image request. */
class RequestConfig
