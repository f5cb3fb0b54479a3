/*
 * Empty base type for sync states, extended by OfflineStatus and OnlineStatus.
 */
package com.elnodor.presentation.settings;

public abstract class SyncStatus2 {
}
