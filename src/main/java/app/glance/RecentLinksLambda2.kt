package app.glance

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

/** Widget content for the recent links, wrapped in the Glance theme. */
@Composable
internal fun RecentLinksThemedContent(links: List<WidgetLink>) {
    GlanceTheme {
        RecentLinksContent(links)
    }
}

/**
 * Finds the first of [delimiters] occurring in [text] at or after [startIndex].
 * Returns the match as (index, delimiter length), or null when none is found.
 */
internal fun findFirstDelimiter(delimiters: List<String>, text: CharSequence, startIndex: Int): Pair<Int, Int>? {
    return when {
        delimiters.size == 1 -> {
            val subject = delimiters.single()
            val index = text.indexOf(subject, startIndex, false)
            if (index < 0) null else index to subject
        }
        else -> {
            // A negative start is clamped to 0. Positions run up to text.length inclusive, so an
            // empty delimiter matches at the end.
            var currIndex = if (startIndex < 0) 0 else startIndex
            var result: Pair<Int, String>? = null

            search@ while (true) {
                if (currIndex <= text.length) {
                    // At each position the delimiters are tried in list order, so ["ab", "a"] on
                    // "xab" gives (1, 2). An empty list returns null.
                    for (e in delimiters) {
                        if (e.regionMatches(0, text, currIndex, e.length, false)) {
                            result = currIndex to e
                            break@search
                        }
                    }
                    if (currIndex != text.length) {
                        currIndex++
                        continue
                    }
                }
                break
            }

            result
        }
    }.let { r -> if (r == null) null else Pair(r.first, r.second.length) }
}
