/*
 * Converts LoginRequestDto to and from JSON; its single secret property must be present and
 * non-null. fromJson skips unknown keys and throws a JsonDataException when secret holds JSON null
 * or when the object ends without it. toJson writes that one key back.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("secret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "secret")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LoginRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): LoginRequestDto {
        // Stays null until a non-null secret is read, which is how a missing key is detected after
        // the loop.
        var secret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If secret appears twice, the last value wins.
                0 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret",
                        "secret", reader)
            }
        }
        reader.endObject()
        return LoginRequestDto(
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secret")
        stringAdapter.toJson(writer, value_.secret)
        writer.endObject()
    }
}
