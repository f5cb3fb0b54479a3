// Stand-in for Ktor's URLBuilder.appendTo, which CoroutineTask's merged request-timeout killer (case 11) calls through w5.e_2.d to write the request URL into a StringBuilder.
package w5

import ka.d_2

fun e_2.d(url: d_2.Url, out: StringBuilder): StringBuilder = out.append(url.toString())
