// Stand-in for Ktor's HttpRequestBuilder (Ktor is not served), whose headers builder (i) SwitchLambda's merged header copy appends to.
package oa

import h8.e_2

class z_2 {
    @JvmField
    val i: e_2 = e_2()
}
