/*
 * A closed set of reader screen states, so a when over it needs no else; Success pairs the
 * extracted article with its stored link row.
 */
package com.elnodor.presentation.reader

import com.elnodor.data.local.entity.LinkEntity
import reader.article.ReadableArticle

/**
 * The reader screen: extracting, the article of the link, or why it could not be had.
 */
sealed class ReaderState {
    object Loading : ReaderState()
    data class Success(val article: ReadableArticle, val link: LinkEntity) : ReaderState()
    data class Error(val message: String) : ReaderState()
}
