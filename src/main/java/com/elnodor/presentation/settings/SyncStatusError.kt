/*
 * Holds the failure text of a sync; toString prints it as Error(message=...).
 */
package com.elnodor.presentation.settings

/**
 * The sync status after a failed sync; message is the failure's text as the settings show it.
 */
data class SyncStatusError(val message: String) : SyncStatus2() {
    override fun toString(): String = "Error(message=$message)"
}
