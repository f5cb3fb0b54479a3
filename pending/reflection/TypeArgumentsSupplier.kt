package reflection

import typeinfo.TypeRef

// Kinds 0 and 1 supply the classifier of the first type, the other kinds the list itself
internal class TypeArgumentsSupplier(
    private val list: List<TypeRef>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Throws on an empty list for kinds 0 and 1.
        0, 1 -> list[0].classifier
        else -> list
    }
}
