/*
 * Seven status values, ordered from NOTE through DEAD by declaration.
 */
package com.elnodor.domain.model

enum class HealthStatus {
    NOTE,
    CONFIG,
    TODO,
    UNTESTED,
    OK,
    PENDING,
    DEAD
}
