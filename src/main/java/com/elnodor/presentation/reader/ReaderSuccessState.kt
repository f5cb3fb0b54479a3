/*
 * Carries the saved Markdown as a save result; toString prints it whole.
 */
package com.elnodor.presentation.reader

data class ReaderSuccessState(
    val markdown: String,
) : ReaderStateBase() {
    override fun toString(): String = "Success(markdown=$markdown)"
}
