/*
 * Models what the tags screen shows. Because the class is covariant in T, the Nothing-typed Idle,
 * Loading and Error fit any TagsUiState<T>.
 */
package com.elnodor.presentation.tags

/**
 * What the tags screen shows: nothing yet, a load under way (with its message), the loaded data,
 * or an error message. TagsViewModel uses it under the name TagsState.
 */
sealed class TagsUiState<out T> : TagsState() {
    object Idle : TagsUiState<Nothing>()
    data class Loading(val message: String) : TagsUiState<Nothing>()
    data class Success<out T>(val data: T) : TagsUiState<T>()
    data class Error(val message: String) : TagsUiState<Nothing>()
}
