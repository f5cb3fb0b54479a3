/*
 * Converts LinkDto to and from a JSON object with nine keys. fromJson walks the object once,
 * matches each key through the Options table and decodes it with one of four shared delegate
 * adapters chosen by type. It then builds the DTO with the plain constructor, because LinkDto
 * declares no defaults. toJson writes the nine keys back in a fixed order under the same JSON
 * names.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LinkDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkDto>() {
    /**
     * The index order must match the when branches: selectName returns 0 for id through 8 for
     * updated, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "shorturl",
            "title", "description", "tags", "private", "created", "updated")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by all six string fields, not only url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("LinkDto").append(')') }

    override fun fromJson(reader: JsonReader): LinkDto {
        // Every field starts as null, so an absent key and a key whose value is JSON null both
        // yield null; none of the keys is required.
        var id: Int? = null
        var url: String? = null
        var shortUrl: String? = null
        var title: String? = null
        var description: String? = null
        var tags: List<String>? = null
        var isPrivate: Boolean? = null
        var created: String? = null
        var updated: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The Int adapter throws on a number with a fractional part, such as 1.5, instead
                // of rounding it.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> shortUrl = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> tags = nullableListOfStringAdapter.fromJson(reader)
                6 -> isPrivate = nullableBooleanAdapter.fromJson(reader)
                7 -> created = nullableStringAdapter.fromJson(reader)
                8 -> updated = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LinkDto(
            id = id,
            url = url,
            shortUrl = shortUrl,
            title = title,
            description = description,
            tags = tags,
            isPrivate = isPrivate,
            created = created,
            updated = updated
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the nine names is written even for a null value; the writer's serializeNulls
        // setting decides whether such pairs are kept.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("shorturl")
        nullableStringAdapter.toJson(writer, value_.shortUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("private")
        nullableBooleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value_.created)
        writer.name("updated")
        nullableStringAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }
}
