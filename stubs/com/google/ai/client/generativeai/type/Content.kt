// Stand-in for the Google AI client SDK's Content and its Builder (the SDK is not served here):
// the Builder collects text parts (ai.model.TagDao) and builds the project's ai.model.Content.
package com.google.ai.client.generativeai.type

class Content {
    class Builder {
        var role: String = "user"
        val parts: ArrayList<Any?> = ArrayList()

        /** Adds one text part. */
        fun text(text: String): Builder {
            parts.add(ai.model.TagDao(text))
            return this
        }

        fun build(): ai.model.Content = ai.model.Content(role, parts)
    }
}
