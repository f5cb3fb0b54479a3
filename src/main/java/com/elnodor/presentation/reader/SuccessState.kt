/*
 * A reader action carrying a loaded article and its link entity; equality requires both fields to
 * match.
 */
package com.elnodor.presentation.reader

import com.elnodor.data.local.entity.LinkEntity
import reader.article.ReadableArticle

class SuccessState(val article: ReadableArticle, val link: LinkEntity) : ReaderActionBase() {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SuccessState) return false
      val otherState = other
      if (article != otherState.article) return false
      if (link != otherState.link) return false
      return true
   }

   override fun hashCode(): Int {
      // Article hash times 31 plus link hash, combining the same two fields that equals compares.
      val i = article.hashCode() * 31
      return link.hashCode() + i
   }

   override fun toString(): String {
      return "Success(article=" + article + ", link=" + link + ")"
   }
}
