/*
 * Maps a class reference to its looked-up type, either as is or, when found, wrapped as nullable.
 */
package reflection

import lookup.TypeLookup
import nullability.NullableAdapters
import typeinfo.ClassRef

internal typealias ClassToTypeConverter =
        (ClassRef<*>) -> Any?

internal val NON_NULL: ClassToTypeConverter = { TypeLookup.lookupClass(it) }

internal val NULLABLE: ClassToTypeConverter = {
    TypeLookup.lookupClass(it)?.let { found -> NullableAdapters.toNullable(found) }
}
