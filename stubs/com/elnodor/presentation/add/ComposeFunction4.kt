// Stand-in for Ktor's header-copy lambda (Ktor is not served) that app/config/nav/DispatchLambda.kt passes to Headers.forEach: each header's values are appended to builder. id is the merged-lambda number (23) and selects nothing here.
package com.elnodor.presentation.add

import oa.m_2

class ComposeFunction4(private val builder: m_2, id: Int) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) {
        builder.y(name, values)
    }
}
