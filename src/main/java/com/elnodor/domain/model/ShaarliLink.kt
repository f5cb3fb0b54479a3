package com.elnodor.domain.model

data class ShaarliLink(
    val id: Int,
    val url: String,
    val title: String,
    val description: String,
    val tags: List<String>,
    val isPrivate: Boolean,
    val date: String,
    val isPinned: Boolean = false,
    val thumbnailUrl: String? = null,
    val readingTime: Int? = null,
    val contentType: String? = null,
    val siteName: String? = null,
    val linkCheckStatus: LinkCheckStatus = LinkCheckStatus.VALID,
    val failCount: Int = 0,
    val lastHealthCheck: Long = 0L
) {
    val isElnoDorInternal: Boolean get() = url.startsWith("https://elnodor.app/")
    
    val healthStatus: HealthStatus get() = when {
        // Notes: note:// protocol (except todos), /shaare/ or elnodor.app/note/
        url.startsWith("note://") && !url.startsWith("note://todo-") -> HealthStatus.NOTE
        url.startsWith("/shaare/") || url.startsWith("https://elnodor.app/note/") -> HealthStatus.NOTE
        
        // Configs: elnodor.app/config/
        url.startsWith("https://elnodor.app/config/") -> HealthStatus.CONFIG
        
        // Todos: elnodor.app/todo/ or note://todo- URLs
        url.startsWith("https://elnodor.app/todo/") || url.startsWith("note://todo-") -> HealthStatus.TODO
        
        // Regular bookmarks
        lastHealthCheck == 0L -> HealthStatus.UNTESTED
        linkCheckStatus == LinkCheckStatus.BROKEN -> HealthStatus.DEAD
        linkCheckStatus == LinkCheckStatus.PENDING -> HealthStatus.PENDING
        else -> HealthStatus.OK
    }

    /**
     * Returns the title with an appropriate emoji prefix based on type and status.
     * Config (⚙️), Todo (✅), Note (📝), Broken (🔴), Verified (🟢), Local Network (🌐).
     */
    val displayTitle: String get() {
        val prefix = when {
            isConfig() -> "⚙️"
            isTodo() -> "✅"
            isNote() -> "📝"
            isLocalNetwork() -> "🌐"    // Local network
            linkCheckStatus == LinkCheckStatus.BROKEN -> "🔴"  // Broken
            // VALID is the default, so it only counts as verified once a check has run.
            linkCheckStatus == LinkCheckStatus.VALID && lastHealthCheck > 0L -> "🟢"  // Verified OK
            else -> null
        }
        // Skipping an existing prefix keeps repeated calls from stacking emojis.
        return if (prefix != null && !title.startsWith(prefix)) {
            "$prefix $title"
        } else {
            title
        }
    }

    fun isNote(): Boolean {
        return (url.startsWith("note://") && !url.startsWith("note://todo-")) ||
               url.startsWith("http://shaare") ||
               url.startsWith("/shaare") ||
               url.startsWith("https://elnodor.app/note/") ||
               tags?.any { it.lowercase() == "note" || it.lowercase() == "#note" } == true
    }

    /**
     * Returns true if this item represents a todo task.
     * Detects: note://todo-* URLs, elnodor.app/todo/ URLs, or "todo" tags.
     */
    fun isTodo(): Boolean =
        url.startsWith("note://todo-") ||
        url.startsWith("https://elnodor.app/todo/") ||
        tags?.any { it.contains("todo") } == true

    /**
     * Returns true if this item is a config entry.
     */
    fun isConfig(): Boolean =
        url.startsWith("https://elnodor.app/config/")

    /**
     * Returns true if this item is tagged as a local network resource.
     */
    fun isLocalNetwork(): Boolean {
        val urlLower = url.lowercase()
        // Substrings are matched anywhere in the lowercased URL, not only the host.
        if (urlLower.contains("localhost") || 
            urlLower.contains("127.0.0.1") ||
            urlLower.contains("192.168.") ||
            urlLower.contains("10.0.") ||
            urlLower.contains("172.16.")) {
            return true
        }
        return tags?.any { 
            val t = it.lowercase()
            t == "local-network" || t == "#local-network"
        } == true
    }
}
