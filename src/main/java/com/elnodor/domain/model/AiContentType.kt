/*
 * Lists the kinds of content, each paired with a French display label.
 */
package com.elnodor.domain.model

enum class AiContentType(val displayName: String) {
    ARTICLE("Article"),
    VIDEO("Vidéo"),
    TUTORIAL("Tutoriel"),
    GIT_REPOSITORY("Dépôt Git"),
    OTHER("Autre")
}
