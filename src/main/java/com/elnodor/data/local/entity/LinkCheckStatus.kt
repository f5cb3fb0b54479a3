package com.elnodor.data.local.entity

/**
 * Result of a link's last health check, stored by name; mapped to the domain's LinkCheckStatus.
 */
enum class LinkCheckStatus { VALID, PENDING, BROKEN }
