/*
 * Checks that the DTOs map to and from the server's JSON with a Moshi built like the app's. Link
 * and tag payloads must decode to the expected values, a partial info payload must still decode,
 * and a create-link body must survive being written and read back.
 */
package com.elnodor.data.dto

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DtoJsonTest {

    // Built as the network module builds it: no reflection factory, generated adapters only.
    private val moshi = Moshi.Builder().build()

    @Test
    fun serverLinkAndTagJsonMapToTheDtos() {
        // The unknown extra key must be skipped, and the empty updated string must be kept as it
        // is.
        val link = moshi.adapter(LinkDto::class.java).fromJson(
            """{"id":7,"url":"https://a.example","shorturl":"Ab1","title":"A","description":"d",
               "tags":["x","y"],"private":true,"created":"2026-01-02T03:04:05+00:00","updated":"","extra":1}"""
        )!!
        assertEquals(LinkDto(7, "https://a.example", "Ab1", "A", "d", listOf("x", "y"), true,
            "2026-01-02T03:04:05+00:00", ""), link)

        val type = Types.newParameterizedType(List::class.java, TagDto::class.java)
        val tags = moshi.adapter<List<TagDto>>(type).fromJson("""[{"name":"web","occurrences":3},{"name":"dev","occurrences":1}]""")
        assertEquals(listOf(TagDto("web", 3), TagDto("dev", 1)), tags)
    }

    @Test
    fun createLinkBodyAndPartialInfoRoundTrip() {
        // Only global_counter is sent. The snake-case key must fill globalCounter, and the absent
        // settings must come back null.
        val info = moshi.adapter(InfoDto::class.java).fromJson("""{"global_counter":4}""")!!
        assertEquals(4, info.globalCounter)
        assertNull(info.settings)
        val adapter = moshi.adapter(CreateLinkDto::class.java)
        val body = adapter.fromJson("""{"url":"https://b.example","title":"B","tags":["t"],"private":false}""")!!
        // Writing the body and reading it back must give an object equal to the first one.
        assertEquals(body, adapter.fromJson(adapter.toJson(body)))
    }
}
