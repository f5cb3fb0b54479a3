/*
 * Converts InfoSettingsDto to and from a JSON object with five optional keys, mapping snake_case
 * names such as header_link to the Kotlin properties. fromJson matches each key against one
 * Options table and decodes it with one of three shared delegate adapters. It clears a bit in a
 * mask for each key it saw, and the mask then decides between a plain constructor call and a
 * cached reflective call to the defaults constructor. toJson writes the same five names in a fixed
 * order.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InfoSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoSettingsDto>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the when
     * branches in fromJson, from 0 for title to 4 for default_private_links.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "header_link",
            "timezone", "enabled_plugins", "default_private_links")

    /**
     * One nullable String adapter serves title, header_link and timezone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "enabledPlugins")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultPrivateLinks")

    @Volatile
    private var constructorRef: Constructor<InfoSettingsDto>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("InfoSettingsDto").append(')') }

    override fun fromJson(reader: JsonReader): InfoSettingsDto {
        var title: String? = null
        var headerLink: String? = null
        var timezone: String? = null
        var enabledPlugins: List<String>? = null
        var defaultPrivateLinks: Boolean? = null
        // Each of the low five bits stands for one property, and a set bit means the key was not
        // seen; starting at -1 marks all five as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is JSON null, so an
                    // explicit null reaches the constructor as null rather than as the default. A
                    // repeated key overwrites the earlier value.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    headerLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    enabledPlugins = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    defaultPrivateLinks = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so this holds only when all five keys
        // appeared. Example: a body with just title and timezone leaves mask0 at 0xfffffffa, which
        // takes the else branch.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InfoSettingsDto(
                title = title,
                headerLink = headerLink,
                timezone = timezone,
                enabledPlugins = enabledPlugins,
                defaultPrivateLinks = defaultPrivateLinks
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: InfoSettingsDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The bits still set tell the defaults constructor which parameters to replace with
            // their defaults; in the example above, bits 1, 3 and 4 give header_link,
            // enabled_plugins and default_private_links their defaults.
            return localConstructor.newInstance(
                title,
                headerLink,
                timezone,
                enabledPlugins,
                defaultPrivateLinks,
                mask0,
                /*DefaultConstructorMarker*/ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoSettingsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written even when a value is null; the writer's serializeNulls
        // setting decides whether such null pairs appear in the output.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("header_link")
        nullableStringAdapter.toJson(writer, value_.headerLink)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("enabled_plugins")
        nullableListOfStringAdapter.toJson(writer, value_.enabledPlugins)
        writer.name("default_private_links")
        nullableBooleanAdapter.toJson(writer, value_.defaultPrivateLinks)
        writer.endObject()
    }
}
