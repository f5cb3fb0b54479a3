/*
 * Launches exportLauncher with an argument chosen by kind. Kinds 0 (.html), 3 (.json) and any
 * other value (.csv) get a suggested file name stamped with today's date as yyyy-MM-dd. Kinds 1
 * and 2 get a MIME type array instead: JSON for 1, and HTML or plain text for 2.
 */
package com.elnodor.presentation.settings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ExportFileNameAction(
    private val exportLauncher: ImportBookmarksHandler,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> exportLauncher.launch(
                "elnodor-export-${SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())}.html"
            )

            1 -> exportLauncher.launch(arrayOf("application/json"))
            2 -> exportLauncher.launch(arrayOf("text/html", "text/plain"))
            3 -> exportLauncher.launch(
                "elnodor-export-${SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())}.json"
            )
            else -> exportLauncher.launch(
                "elnodor-export-${SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())}.csv"
            )
        }
    }
}
