// Stand-in for the name HttpCall, under which app/config/nav/DispatchLambda2.kt names OkHttp's Call (the OkHttp engine cancels it when the request job ends).
package http

typealias HttpCall = okhttp3.Call
