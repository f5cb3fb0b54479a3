package com.elnodor.presentation.reader

import org.jsoup.nodes.Element

// Maps an element to Markdown: its plain text, or a horizontal rule.
class ReaderTextMapper(private val kind: Int) : Function1<Element, Any?> {
   override fun invoke(element: Element): Any? {
      // Kind 0 yields the element's text. Every other kind yields the rule "---".
      when (kind) {
         0 -> {
            return element.text()
         }

         else -> {
            return "---"
         }
      }
   }

   companion object {
      /**
       * Shared instances, so callers never need to construct their own.
       */
      val TEXT_MAPPER = ReaderTextMapper(0)
      val RULE_MAPPER = ReaderTextMapper(1)
   }
}
