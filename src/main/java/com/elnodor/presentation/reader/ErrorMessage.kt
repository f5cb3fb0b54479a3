/*
 * A reader state carrying an error message; two instances are equal when their message strings
 * match, with hashCode taken from the message alone.
 */
package com.elnodor.presentation.reader

class ErrorMessage(val message: String) : ReaderStateBase() {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ErrorMessage) return false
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
