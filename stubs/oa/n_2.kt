// Stand-in for Ktor's Headers (Ktor is not served) as the merged header copy of app/config/nav/DispatchLambda.kt walks them (forEach, under the name g).
package oa

class n_2(private val values: Map<String, List<String>>) {
    fun g(body: (String, List<String>) -> Unit) {
        values.forEach { (name, list) -> body(name, list) }
    }
}
