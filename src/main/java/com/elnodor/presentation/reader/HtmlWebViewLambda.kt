/*
 * Acts as either the factory or the update callback of an embedded WebView that shows a fixed HTML
 * string, with mode choosing which. Both paths apply the same background color and load the HTML
 * with no base URL, so an update reloads the whole page.
 */
package com.elnodor.presentation.reader

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class HtmlWebViewLambda(
    private val html: String,
    private val backgroundColor: Long,
    private val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Mode 0 expects a Context and returns a new WebView; any other mode expects an existing
     * WebView.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        // factory
        0 -> {
            val ctx = p1 as Context
            WebView(ctx).apply {
                webViewClient = WebViewClient()
                // Scripts in the HTML are never run.
                settings.javaScriptEnabled = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                // backgroundColor holds the packed bits of a Compose Color; reading them as ULong
                // rebuilds that Color, and toArgb gives the Android int the view takes.
                setBackgroundColor(Color(backgroundColor.toULong()).toArgb())
                loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
        // update
        else -> {
            val webView = p1 as WebView
            webView.setBackgroundColor(Color(backgroundColor.toULong()).toArgb())
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            Unit
        }
    }
}
