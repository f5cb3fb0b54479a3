// Stand-in for Ktor's AttributeKey (Ktor is not served): the typed key of an Attributes entry, known by its name.
package app.ktor.util

class AttributeKey(@JvmField val name: String) {
    override fun toString(): String = "AttributeKey: $name"
}
