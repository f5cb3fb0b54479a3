/*
 * Error content state holding a message, printed as Error(message=...).
 */
package com.elnodor.presentation.add

data class ErrorState2(val message: String) : ContentState() {
    override fun toString(): String = "Error(message=$message)"
}
