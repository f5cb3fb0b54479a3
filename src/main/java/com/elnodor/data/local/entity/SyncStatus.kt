/*
 * Sync states: in step, a pending create, update or delete, or a conflict.
 */
package com.elnodor.data.local.entity

enum class SyncStatus { SYNCED, PENDING_CREATE, PENDING_UPDATE, PENDING_DELETE, CONFLICT }
