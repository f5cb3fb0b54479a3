package com.elnodor.domain.model

/**
 * Style d’affichage : liste, grille ou compact.
 */
enum class ViewStyle {
    /**
     * Keep this order: fromOrdinal maps each index to its entry.
     */
    LIST, GRID, COMPACT;

    companion object {
        /** Valeur sûre : un ordinal hors plage retombe sur [LIST]. */
        fun fromOrdinal(ordinal: Int): ViewStyle = entries.getOrElse(ordinal) { LIST }
    }
}
