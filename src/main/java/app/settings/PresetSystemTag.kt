/*
 * One built-in rule that HiddenTagsStore.isHidden reads through tag, isWildcard and defaultHidden.
 */
package app.settings

data class PresetSystemTag(
    val tag: String,
    val label: String,
    val description: String,
    val isWildcard: Boolean,
    val defaultHidden: Boolean
)
