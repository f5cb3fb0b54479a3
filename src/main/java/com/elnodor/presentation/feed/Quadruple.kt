/*
 * Holds any four nullable values as a single value with equality.
 */
package com.elnodor.presentation.feed

data class Quadruple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
)
