// Stand-in for paging's global logger slot (LOGGER), which PagingSource.invalidate checks before logging.
package shared

import logging.LogWriter

object PagingDebug {
    /** The installed logger; it writes to logcat. */
    val logger: Any? = LogWriter
}
