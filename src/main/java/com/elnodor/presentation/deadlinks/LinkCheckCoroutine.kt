/*
 * Checks whether a URL answers by making one GET request on the IO dispatcher and mapping the
 * outcome to a LinkCheckResult. Any status from 200 to 399, plus the listed refusal codes, counts
 * as Ok. Other codes, and each caught exception, become an Error with a short message.
 */
package com.elnodor.presentation.deadlinks

import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun linkCheckCoroutine(url: String): LinkCheckResult = withContext(Dispatchers.IO) {
    var connection: HttpURLConnection? = null
    try {
        val urlObj = URL(url)
        connection = urlObj.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Both connecting and reading give up after 7 seconds, which ends in the
        // SocketTimeoutException branch.
        connection.connectTimeout = 7000
        connection.readTimeout = 7000
        connection.instanceFollowRedirects = true
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
        connection.connect()
        val code = connection.responseCode
        when (code) {
            in 200..399 -> LinkCheckResult.Ok
            // The server answered, so the link itself is alive
            401, 403, 405, 429 -> LinkCheckResult.Ok
            else -> LinkCheckResult.Error("Erreur $code")
        }
    } catch (e: UnknownHostException) {
        LinkCheckResult.Error("Erreur DNS")
    } catch (e: SocketTimeoutException) {
        LinkCheckResult.Error("Délai d'attente dépassé")
    } catch (e: SSLHandshakeException) {
        LinkCheckResult.Error("Erreur SSL")
    } catch (e: FileNotFoundException) {
        LinkCheckResult.Error("Erreur 404")
    } catch (e: Exception) {
        // Anything else, such as a malformed URL, reports its own message, or a fallback when that
        // message is null.
        LinkCheckResult.Error(e.message ?: "Erreur inconnue")
    } finally {
        // Runs on every path. The connection is still null only when parsing the URL or opening
        // the connection failed.
        connection?.disconnect()
    }
}
