/*
 * Stateless sync status used through the shared INSTANCE; it keeps identity equality, so a
 * separately made object would not equal it.
 */
package com.elnodor.presentation.settings;

public final class OnlineStatus extends SyncStatus2 {
   public static final OnlineStatus INSTANCE = new OnlineStatus();
}
