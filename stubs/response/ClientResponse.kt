// Stand-in for Ktor's HttpResponse (Ktor is not served); app/config/nav/DispatchLambda2.kt only takes it as a constructor argument.
package response

abstract class ClientResponse
