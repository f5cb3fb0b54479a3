/*
 * Exposes every LockTimeout constant as a list in declaration order, built once at class load.
 */
package com.elnodor.presentation.settings;

import app.settings.LockTimeout;

public abstract class SecurityModes {
   public static final kotlin.enums.EnumEntries<LockTimeout> entries = kotlin.enums.EnumEntriesKt.enumEntries(LockTimeout.values());
}
