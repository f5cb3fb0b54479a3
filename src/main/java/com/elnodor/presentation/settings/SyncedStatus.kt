/*
 * Sync status that carries the last-sync text and has value equality. Two instances are equal
 * exactly when their lastSync strings are equal, and hashCode uses that same string.
 */
package com.elnodor.presentation.settings

class SyncedStatus(val lastSync: String) : SyncStatus2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncedStatus) return false
        if (lastSync != other.lastSync) return false
        return true
    }

    override fun hashCode(): Int {
        return lastSync.hashCode()
    }

    override fun toString(): String {
        return "Synced(lastSync=$lastSync)"
    }
}
