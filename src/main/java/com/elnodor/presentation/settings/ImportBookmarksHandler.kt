package com.elnodor.presentation.settings

import androidx.activity.result.ActivityResultLauncher

/**
 * A document picker launcher of the settings screen as the export and import items hold it. Its
 * input is a file name for the export launchers and an array of MIME types for the import ones;
 * ExportFileNameAction passes the right one for its kind.
 */
typealias ImportBookmarksHandler = ActivityResultLauncher<Any>
