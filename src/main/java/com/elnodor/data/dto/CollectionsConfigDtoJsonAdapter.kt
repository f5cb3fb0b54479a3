/*
 * Converts CollectionsConfigDto to and from JSON with Moshi. Reading keeps the last value seen for
 * version and collections. It hands each element of the collections array to the adapter Moshi
 * supplies for CollectionConfigDto, so an error in any one entry aborts the whole read. Writing
 * always emits both keys.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CollectionsConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionsConfigDto>() {
    /**
     * Index 0 is version and index 1 is collections, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "collections")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "version")

    private val listOfCollectionConfigDtoAdapter: JsonAdapter<List<CollectionConfigDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CollectionConfigDto::class.java), emptySet(), "collections")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CollectionsConfigDto").append(')') }

    override fun fromJson(reader: JsonReader): CollectionsConfigDto {
        var version: Int? = null
        var collections: List<CollectionConfigDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A version or collections key that is present but null throws, while a missing
                // key falls back below. For example, {} gives version 1 and no collections.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                1 -> collections = listOfCollectionConfigDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("collections", "collections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks repeat the data class defaults and must be kept in step with them.
        return CollectionsConfigDto(
            version = version ?: 1,
            collections = collections ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionsConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("collections")
        listOfCollectionConfigDtoAdapter.toJson(writer, value.collections)
        writer.endObject()
    }
}
