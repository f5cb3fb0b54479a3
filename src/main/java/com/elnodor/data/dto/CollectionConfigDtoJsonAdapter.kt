/*
 * Converts CollectionConfigDto to and from JSON with Moshi, without reflection. Reading walks the
 * object's keys and records each known value in a nullable local. The DTO is built only after
 * endObject, so key order does not matter and a repeated key keeps its last value. Writing emits
 * all eight keys in a fixed order through the same per-type adapters.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CollectionConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionConfigDto>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "description",
        "icon",
        "color",
        "isSmart",
        "query",
        "sortOrder",
        "linkIds",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * This uses the boxed Integer type, so a JSON null for color is accepted and stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "color")

    /**
     * isSmart and sortOrder use primitive types: a JSON null for either ends in an error and is
     * not turned into a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSmart")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "sortOrder")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "linkIds")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CollectionConfigDto").append(')') }

    override fun fromJson(reader: JsonReader): CollectionConfigDto {
        // A null local means the key was not seen, which lets the constructor call below tell an
        // absent key from one that was given a value.
        var name: String? = null
        var description: String? = null
        var icon: String? = null
        var color: Int? = null
        var isSmart: Boolean? = null
        var query: String? = null
        var sortOrder: Int? = null
        var linkIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> color = nullableIntAdapter.fromJson(reader)
                // An explicit null is an error here, while an absent key falls back to the default
                // below. For example, {"name":"A","isSmart":null} throws, but {"name":"A"} yields
                // isSmart false.
                4 -> isSmart = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSmart", "isSmart", reader)
                5 -> query = nullableStringAdapter.fromJson(reader)
                6 -> sortOrder = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sortOrder", "sortOrder", reader)
                7 -> linkIds = listOfIntAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("linkIds", "linkIds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks repeat the data class defaults (false, 0, an empty list) because every
        // argument is passed explicitly, so changing a default in CollectionConfigDto needs the
        // same change here. Only name has no fallback, so a missing name fails with
        // missingProperty.
        return CollectionConfigDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            icon = icon,
            color = color,
            isSmart = isSmart ?: false,
            query = query,
            sortOrder = sortOrder ?: 0,
            linkIds = linkIds ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value equals the default.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("color")
        nullableIntAdapter.toJson(writer, value.color)
        writer.name("isSmart")
        booleanAdapter.toJson(writer, value.isSmart)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("linkIds")
        listOfIntAdapter.toJson(writer, value.linkIds)
        writer.endObject()
    }
}
