/*
 * A reader action carrying an error message, compared and hashed by that message alone; its
 * toString shares the "Error(message=...)" form with ErrorMessage.
 */
package com.elnodor.presentation.reader

class ErrorState(val message: String) : ReaderActionBase() {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ErrorState) return false
      val otherState = other
      if (message != otherState.message) return false
      return true
   }

   override fun hashCode(): Int {
      return message.hashCode()
   }

   override fun toString(): String {
      return "Error(message=" + message + ")"
   }
}
