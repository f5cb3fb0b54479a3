/*
 * Defines factories that look up a parameterized type for a class after resolving its type
 * arguments against the default module. The `!!` throws if resolution returns null.
 */
package reflection

import lookup.TypeLookup
import modules.ModuleDefaults
import nullability.NullableAdapters
import typeinfo.ClassRef
import typeinfo.TypeRef

internal typealias ClassParameterizedTypeFactory =
        (ClassRef<*>, List<TypeRef>) -> Any?

// Looks up the class with its type arguments resolved first
internal val FOR_CLASS: ClassParameterizedTypeFactory = { clazz, types ->
    val arguments = TypeLookup.resolveArguments(ModuleDefaults.DEFAULT, types, true)!!
    TypeLookup.lookupParameterized(clazz, arguments, TypeArgumentsSupplier(types, 0))
}

/**
 * Passes supplier kind 1 and wraps any found result with NullableAdapters.toNullable. A null
 * lookup stays null.
 */
internal val FOR_CLASS_NULLABLE: ClassParameterizedTypeFactory = { clazz, types ->
    val arguments = TypeLookup.resolveArguments(ModuleDefaults.DEFAULT, types, true)!!
    TypeLookup.lookupParameterized(clazz, arguments, TypeArgumentsSupplier(types, 1))
        ?.let { found -> NullableAdapters.toNullable(found) }
}
