// Stand-in for kotlinx.serialization's internal JsonElementMarker (kotlinx.serialization.json.internal), whose readIfAbsent TodoViewModelDelegate's merged branch runs: it stores whether the absent element is a required nullable one (isUnmarkedNull).
package decoding

class ElementMarker {
    /** True when the last absent element was required and nullable, so it decodes as null. */
    var isUnmarkedNull: Boolean = false
}
