/*
 * Moshi adapter for InfoDto. fromJson reads global_counter, private_counter and settings, skips
 * other keys, and tracks which fields were present in a bit mask. That mask decides between the
 * direct constructor and the cached reflective defaults constructor. toJson writes all three
 * fields back under their JSON names.
 */
package com.elnodor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoDto>() {
    /**
     * Index order: 0 global_counter, 1 private_counter, 2 settings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("global_counter",
        "private_counter", "settings")

    /**
     * One nullable Int adapter serves both counters, so a JSON null yields null rather than an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "globalCounter")

    private val nullableInfoSettingsDtoAdapter: JsonAdapter<InfoSettingsDto?> =
        moshi.adapter(InfoSettingsDto::class.java, emptySet(), "settings")

    @Volatile
    private var constructorRef: Constructor<InfoDto>? = null

    /**
     * 29 is the exact length of GeneratedJsonAdapter(InfoDto): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("InfoDto").append(')') }

    override fun fromJson(reader: JsonReader): InfoDto {
        var globalCounter: Int? = null
        var privateCounter: Int? = null
        var settings: InfoSettingsDto? = null
        // Bits 0, 1 and 2 are cleared as global_counter, private_counter and settings are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    globalCounter = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    privateCounter = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    settings = nullableInfoSettingsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits are cleared. With only settings present, mask0 is
        // 0xfffffffc and the reflective path defaults both counters to null; since every default
        // is null, either path gives the same values.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InfoDto(
                globalCounter = globalCounter,
                privateCounter = privateCounter,
                settings = settings
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InfoDto> = this.constructorRef ?:
                InfoDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, InfoSettingsDto::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are the mask and a null for the synthetic constructor's
            // marker parameter.
            localConstructor.newInstance(
                globalCounter,
                privateCounter,
                settings,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("global_counter")
        nullableIntAdapter.toJson(writer, value_.globalCounter)
        writer.name("private_counter")
        nullableIntAdapter.toJson(writer, value_.privateCounter)
        writer.name("settings")
        nullableInfoSettingsDtoAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
