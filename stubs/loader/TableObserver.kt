// Stand-in name for room-paging's ThreadSafeInvalidationObserver: calls back once a watched table changes.
package loader

typealias TableObserver = androidx.room.paging.util.ThreadSafeInvalidationObserver
