/*
 * Sync status that carries a count of pending changes; equality, hash and text all come from that
 * count alone.
 */
package com.elnodor.presentation.settings;

public final class OfflineStatus extends SyncStatus2 {
   /**
    * Any int is accepted, including zero and negatives.
    */
   public final int pendingChanges;

   public OfflineStatus(int pendingChanges) {
      this.pendingChanges = pendingChanges;
   }

   @Override
   public final String toString() {
      return "Offline(pendingChanges=" + this.pendingChanges + ")";
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.pendingChanges);
   }

   @Override
   public final boolean equals(Object other) {
      // OfflineStatus(3) equals any other OfflineStatus(3) and hashes alike, but never equals a
      // value of another status type.
      if (this == other) {
         return true;
      } else if (!(other instanceof OfflineStatus)) {
         return false;
      } else {
         OfflineStatus that = (OfflineStatus)other;
         return this.pendingChanges == that.pendingChanges;
      }
   }
}
