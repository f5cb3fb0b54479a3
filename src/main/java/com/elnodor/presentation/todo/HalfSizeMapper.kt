package com.elnodor.presentation.todo

/**
 * Moitié de la taille reçue, pour les décalages d'animation d'entrée et de sortie.
 */
val halfSizeIn: (Int) -> Int = { size -> size / 2 }

/**
 * Same as halfSizeIn. Integer division rounds odd sizes down, e.g. 101 gives 50.
 */
val halfSizeOut: (Int) -> Int = { size -> size / 2 }
