/*
 * Holds incoming share fields passed on to the navigation graph; each nullable field may be
 * absent.
 */
package com.elnodor

data class ShareData(
    val url: String?,
    val title: String?,
    val description: String?,
    val tags: List<String>?,
    val isFileShare: Boolean = false,
    val deepLink: String? = null
)
