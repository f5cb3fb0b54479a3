/*
 * Casts a value before forwarding it to delegate. Mode 0 passes a Number as an Int (42L becomes
 * 42), and any other mode passes the value as a String.
 */
package com.elnodor.presentation.feed

class ValueForwardingCallback(
    val delegate: (Any?) -> Unit,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A null or non-numeric value makes this cast throw before delegate is reached.
                val id = (it as Number).toInt()
                delegate.invoke(id)
            }

            else -> {
                val url = it as String
                delegate.invoke(url)
            }
        }
    }
}
