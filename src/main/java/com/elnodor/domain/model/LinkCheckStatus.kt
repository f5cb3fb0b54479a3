/*
 * Three outcomes for a link check: valid, pending or broken.
 */
package com.elnodor.domain.model

enum class LinkCheckStatus {
    VALID,
    PENDING,
    BROKEN
}
