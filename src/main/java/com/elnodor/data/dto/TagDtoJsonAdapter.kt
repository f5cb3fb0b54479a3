/*
 * Reads and writes TagDto as a JSON object through Moshi's string and int adapters. Keys may come
 * in any order, unknown ones are skipped, and a null or absent field fails; writing always emits
 * both keys.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TagDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagDto>() {
    /**
     * selectName returns 0 for name, 1 for occurrences, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "occurrences")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "occurrences")

    /**
     * 28 is the length of the built string, 21 + 6 + 1, so the builder never grows.
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("TagDto").append(')') }

    override fun fromJson(reader: JsonReader): TagDto {
        var name: String? = null
        var occurrences: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once; an absent key fails only after endObject.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> occurrences = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "occurrences", "occurrences", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drops the whole unknown entry, nested values
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            occurrences = occurrences ?: throw Util.missingProperty("occurrences", "occurrences",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("occurrences")
        intAdapter.toJson(writer, value_.occurrences)
        writer.endObject()
    }
}
