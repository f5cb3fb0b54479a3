// Stand-in for media3's WebvttCssStyle as TaggedDispatcher's merged WebVTT CSS parser fills it field by field (-1 and false mark a property as unset).
package m4

class b_2 {
    /** Target id. */
    @JvmField var a: String = ""
    /** Target tag. */
    @JvmField var b: String = ""
    /** Target classes. */
    @JvmField var c: Set<String> = emptySet()
    /** Target voice. */
    @JvmField var d: String = ""
    /** Font family. */
    @JvmField var e: String? = null
    /** Font colour, valid when g is true. */
    @JvmField var f: Int = 0
    @JvmField var g: Boolean = false
    /** Background colour, valid when i is true. */
    @JvmField var h: Int = 0
    @JvmField var i: Boolean = false
    /** Line-through. */
    @JvmField var j: Int = -1
    /** Underline. */
    @JvmField var k: Int = -1
    /** Bold. */
    @JvmField var l: Int = -1
    /** Italic. */
    @JvmField var m: Int = -1
    /** Font size unit: 1 px, 2 em, 3 percent. */
    @JvmField var n: Int = -1
    /** Font size. */
    @JvmField var o: Float = 0f
    /** Ruby position: 1 over, 2 under. */
    @JvmField var p: Int = -1
    /** Text-combine-upright. */
    @JvmField var q: Boolean = false
}
