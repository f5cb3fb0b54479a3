// Stand-in for Ktor's HttpResponse.complete(), which CoroutineTask's merged body-copy block (case 10) calls through a.a_2.m once the body is copied: the response's job completes.
package a

import la.b_2

fun a_2.m(response: b_2) {
    response.job.complete()
}
