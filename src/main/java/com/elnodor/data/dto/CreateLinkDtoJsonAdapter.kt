/*
 * Moshi adapter that converts CreateLinkDto to and from JSON. fromJson reads the object key by key
 * and sends each known name to an adapter for its type. It records in a bit mask which defaulted
 * properties appeared. It then builds the object with the plain constructor, or with Kotlin's
 * synthetic defaults constructor, which is found by reflection and cached, when any are absent.
 * toJson writes all five properties in a fixed order under their JSON names.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateLinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLinkDto>() {
    /**
     * Key order fixes the indices selectName returns: 0 url, 1 title, 2 description, 3 tags, 4
     * private, and -1 for any unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "description",
        "tags", "private")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPrivate")

    /**
     * Holds the defaults constructor, looked up by the first fromJson call that needs it and
     * reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<CreateLinkDto>? = null

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(CreateLinkDto): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CreateLinkDto").append(')') }

    override fun fromJson(reader: JsonReader): CreateLinkDto {
        var url: String? = null
        var title: String? = null
        var description: String? = null
        var tags: List<String>? = null
        var isPrivate: Boolean = false
        // All bits start set, and each defaulted property that is read clears its bit (title 1,
        // description 2, tags 3, private 4). Any bit still set tells the defaults constructor to
        // use that parameter's default. url has no default, so bit 0 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url fails here at once, while a missing url key is caught only
                // after the object ends.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // isPrivate is non-nullable, so a JSON null is rejected; a repeated key just
                    // overwrites the earlier value.
                    isPrivate = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPrivate", "private", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is the mask with bits 1 to 4 cleared, so this direct path runs only when
        // title, description, tags and private were all present.
        return if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CreateLinkDto(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                title = title,
                description = description,
                tags = tags,
                isPrivate = isPrivate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CreateLinkDto> = this.constructorRef ?:
                CreateLinkDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Example: a body with only url and title leaves mask0 at 0xfffffffd, so description,
            // tags and isPrivate take their defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                title,
                description,
                tags,
                isPrivate,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateLinkDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included; whether null pairs reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("private")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }
}
