/*
 * Decides which tags are hidden from two persisted sources: an on/off flag per built-in preset and
 * a user-edited set of custom entries, both stored in one preferences file and mirrored in
 * StateFlows. Setters write to SharedPreferences first, then publish the new value. isHidden reads
 * only the in-memory flows, and it matches entries ending in "*" by prefix and all others by exact
 * lowercase text.
 */
package app.settings

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HiddenTagsStore(context: Context) {

    companion object {
        private const val PREFS_NAME = "hidden_tags_prefs"
        private const val KEY_CUSTOM_HIDDEN_TAGS = "custom_hidden_tags"
        private const val KEY_PREFIX_PRESET = "preset_hidden_"

        /**
         * Eight of the nine presets default to hidden, and only the archive tag starts visible. A
         * wildcard tag must end with the "*" that isHidden strips.
         */
        val PRESET_TAGS = listOf(
            PresetSystemTag(
                tag = "note",
                label = "note",
                description = "Notes - Identifiant interne des notes",
                isWildcard = false,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "shaarli-pin",
                label = "shaarli-pin",
                description = "Épinglé - Garde les favoris en haut",
                isWildcard = false,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "note-color-*",
                label = "note-color-*",
                description = "Couleurs des Notes - Wildcard pour les couleurs",
                isWildcard = true,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "notebg-*",
                label = "notebg-*",
                description = "Fonds des Notes - Wildcard pour les arrière-plans",
                isWildcard = true,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "notefilter-*",
                label = "notefilter-*",
                description = "Filtres des Notes - Wildcard pour les filtres",
                isWildcard = true,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "readitlater",
                label = "readitlater",
                description = "À lire plus tard - Liste de lecture temporaire",
                isWildcard = false,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "shaarli-archive",
                label = "shaarli-archive",
                description = "Archivé - Notes archivées",
                isWildcard = false,
                defaultHidden = false
            ),
            PresetSystemTag(
                tag = "todo",
                label = "todo",
                description = "Tâches - Identifiant interne des tâches",
                isWildcard = false,
                defaultHidden = true
            ),
            PresetSystemTag(
                tag = "brain-dump",
                label = "brain-dump",
                description = "Brain Dump - Capture rapide d'idées",
                isWildcard = false,
                defaultHidden = true
            )
        )
    }

    /**
     * Declared before the flows because their initializers read it; placed below them, it would
     * still be null during construction.
     */
    internal val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Preset tag states: tag -> boolean (hidden or not)
    internal val _presetHiddenState =
        MutableStateFlow(loadPresetValues())
    val presetHiddenState =
        _presetHiddenState.asStateFlow()

    // Custom hidden tags
    internal val _customHiddenTags =
        MutableStateFlow(prefs.getStringSet(KEY_CUSTOM_HIDDEN_TAGS, emptySet()) ?: emptySet())
    val customHiddenTags =
        _customHiddenTags.asStateFlow()

    /** Each preset's default hidden state, what a reset restores. */
    fun defaultPresetStates(): Map<String, Boolean> = PRESET_TAGS.associate { it.tag to it.defaultHidden }

    /**
     * Each value comes from the "preset_hidden_" + tag key, falling back to the preset's
     * defaultHidden when nothing was saved; for example, an unset "note" reads true.
     */
    fun loadPresetValues(): Map<String, Boolean> {
        return PRESET_TAGS.associate { preset ->
            preset.tag to prefs.getBoolean(KEY_PREFIX_PRESET + preset.tag, preset.defaultHidden)
        }
    }

    fun setPresetHidden(tag: String, hidden: Boolean) {
        prefs.edit().putBoolean(KEY_PREFIX_PRESET + tag, hidden).apply()
        // apply() updates the in-memory preferences at once, so reloading the whole map here
        // already sees the new value. A tag outside PRESET_TAGS is saved but never appears in the
        // map.
        val newMap = loadPresetValues()
        _presetHiddenState.value = newMap
    }

    /**
     * The tag is stored trimmed, as typed; a blank one is ignored.
     */
    fun addCustomTag(tag: String) {
        val trimmed = tag.trim()
        if (trimmed.isEmpty()) return
        // Adding a tag that is already present yields an equal set, so the StateFlow emits nothing
        // new, though the set is still written.
        saveCustomTags(_customHiddenTags.value + trimmed)
    }

    fun removeCustomTag(tag: String) {
        // Removal needs the stored, trimmed text exactly; text differing in case or spaces removes
        // nothing.
        saveCustomTags(_customHiddenTags.value - tag)
    }

    private fun saveCustomTags(tags: Set<String>) {
        prefs.edit().putStringSet(KEY_CUSTOM_HIDDEN_TAGS, tags).apply()
        _customHiddenTags.value = tags
    }

    /**
     * The name and the stored custom entries are lowercased before comparing. For example,
     * "NoteBG-Blue" becomes "notebg-blue" and is hidden while the notebg-* preset is on. A custom
     * entry with capitals matches regardless of case.
     */
    fun isHidden(tagName: String): Boolean {
        val lower = tagName.lowercase()

        // Check against preset rules
        for (preset in PRESET_TAGS) {
            // For "note-color-red" with note-color-* on, the prefix "note-color-" matches; "notes"
            // matches no preset, because "note" is exact.
            val hiddenValue = _presetHiddenState.value[preset.tag] ?: preset.defaultHidden
            if (hiddenValue) {
                if (preset.isWildcard) {
                    val prefix = preset.tag.dropLast(1) // strip trailing *
                    if (lower.startsWith(prefix)) return true
                } else if (lower == preset.tag) {
                    return true
                }
            }
        }

        // Check against custom hidden tags; a trailing * matches any suffix
        for (custom in _customHiddenTags.value.map { it.lowercase() }) {
            // A custom "Draft*" becomes the prefix "draft", hiding "drafts" and "Draft-1", while
            // "draft" without the * hides only "draft".
            if (custom.endsWith("*")) {
                if (lower.startsWith(custom.removeSuffix("*"))) return true
            } else if (lower == custom) {
                return true
            }
        }

        return false
    }
}
