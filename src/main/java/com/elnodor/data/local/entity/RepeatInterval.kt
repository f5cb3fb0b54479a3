/*
 * Reminder repeat periods, where NONE (the entity default) means fire once.
 */
package com.elnodor.data.local.entity

enum class RepeatInterval { NONE, DAILY, WEEKLY, MONTHLY }
