/*
 * Represents a failed link check that carries a message; equality and hash code depend only on
 * that message, so two errors with the same text compare equal.
 */
package com.elnodor.presentation.deadlinks

class LinkCheckError(val message: String) : LinkCheckResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkCheckError) {
            return false
        }
        return message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
