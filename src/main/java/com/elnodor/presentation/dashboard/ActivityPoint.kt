/*
 * One activity chart point: a day label with its count.
 */
package com.elnodor.presentation.dashboard

data class ActivityPoint(
    val day: String,
    val count: Int
)
