/*
 * Packs many unrelated zero-argument callbacks into one class: the integer kind picks a branch of
 * invoke, and first and second hold that branch's inputs, cast on each call to the types it needs.
 * A mismatched kind and argument pair fails with ClassCastException only when invoked, not when
 * built. Kinds 8 to 12 return a computed value, while the others return Unit.
 */
package com.elnodor.presentation.todo

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.launch

/** Zero-argument action whose behaviour is chosen by [kind], working on [first] and [second]. */
internal class TodoActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    /**
     * Builds kind 3 with the callback stored as first and the action as second, so invoke calls
     * callback(null) before action().
     */
    constructor(action: () -> Any?, callback: (Any?) -> Any?) : this(3, callback, action)

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Forwards the choice's value to the selection handler, with null as the second
            // argument.
            0 -> {
                (first as TodoSelectionHandler).invoke((second as TodoChoice).value, null)
                Unit
            }
            1 -> {
                val dialMode = second as MutableState<Boolean>
                // Toggling before saving makes the stored "is_dial_mode" flag the new value;
                // apply() writes to disk asynchronously but updates the in-memory preferences at
                // once.
                dialMode.value = !dialMode.value
                (first as SharedPreferences).edit().putBoolean("is_dial_mode", dialMode.value).apply()
                Unit
            }
            2 -> {
                val onTimeSelected = first as (Int, Int) -> Unit
                val state = second as TimePickerState
                onTimeSelected.invoke(state.hour, state.minute)
                Unit
            }
            3 -> {
                (first as (Any?) -> Any?)(null)
                (second as () -> Any?)()
                Unit
            }
            4 -> {
                (first as (Any?) -> Any?).invoke(second as String)
                Unit
            }
            5 -> {
                (first as (Any?) -> Any?).invoke("")
                (second as MutableState<Boolean>).value = false
                Unit
            }
            // Same behaviour as kind 4: the stored string is handed to the callback.
            6 -> {
                (first as (Any?) -> Any?).invoke(second as String)
                Unit
            }
            7 -> {
                (first as TodoViewModel).selectGroup(second as String)
                Unit
            }
            8 -> {
                val context = first as Context
                second as g1.b_2
                // Returns the preferences DataStore file named "GlanceAppWidgetManager" under the
                // application's files directory.
                context.preferencesDataStoreFile("GlanceAppWidgetManager")
            }
            9 -> {
                val factory = (first as w5.j_2).i as (Any?) -> Any?
                val serializer = factory(second as kotlin.reflect.KClass<*>) as kotlinx.serialization.KSerializer<*>?
                gd.j_2(serializer)
            }
            10 -> {
                val enumSerializer = first as gd.z_2
                var descriptor: kotlinx.serialization.descriptors.SerialDescriptor? = enumSerializer.b
                // A descriptor already held in b is returned as is; otherwise one is built, named
                // by second, adding each entry's name of a through k in entry order.
                if (descriptor == null) {
                    val serialName = second as String
                    val values = enumSerializer.a
                    descriptor = gd.y_2(serialName, values.size)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            11 -> {
                val descriptor = first as kotlinx.serialization.descriptors.SerialDescriptor
                val json = second as kotlinx.serialization.json.Json
                // Maps each alternative JSON name to its element index; for example, element 0
                // with @JsonNames("a","b") and element 1 with @JsonNames("b") throws
                // SerializationException when "b" is seen again.
                val map = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                id.l.o(descriptor, json)
                val elementCount = descriptor.elementsCount
                for (index in 0 until elementCount) {
                    val annotations: Iterable<*> = descriptor.getElementAnnotations(index)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is kotlinx.serialization.json.JsonNames) {
                            matching.add(annotation)
                        }
                    }
                    // An element carrying more than one JsonNames annotation gets null here and
                    // contributes no names.
                    val jsonNames = matching.singleOrNull() as kotlinx.serialization.json.JsonNames?
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            val entity = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
                            if (map.containsKey(name)) {
                                val message = "The suggested name '$name' for $entity ${descriptor.getElementName(index)}" +
                                    " is already one of the names for $entity " +
                                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
                                throw kotlinx.serialization.SerializationException(message)
                            }
                            map[name] = index
                        }
                    }
                }
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            12 -> {
                val regex = first as Regex
                val input = second as String
                val matcher = regex.toPattern().matcher(input)
                // Returns the MatchResult of the first match starting at index 0, or null when the
                // pattern does not occur in the input.
                if (matcher.find(0)) regex.find(input, 0) else null
            }
            13 -> {
                (first as androidx.navigation.Navigator<*>).popBackStack(second as androidx.navigation.NavBackStackEntry, false)
                Unit
            }
            14 -> {
                val state = (first as t5.c_2).a
                val entry = second as t5.b_2
                // Locking state.d makes the removal and the emptiness check atomic against other
                // code holding that lock, so only the removal that empties the set calls h.
                synchronized(state.d) {
                    // Runs the shutdown hook once the last registered entry is gone
                    if ((state.e as LinkedHashSet<Any?>).remove(entry) && (state.e as LinkedHashSet<Any?>).isEmpty()) {
                        state.h()
                    }
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 14 launches the stored suspend block in the scope; the
                // returned Job is dropped, so this callback cannot cancel or await it.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val pending = second as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                scope.launch(block = pending)
                Unit
            }
        }
    }
}
