package com.elnodor.domain.model

/**
 * Filtre temporel.
 */
enum class TimeFilter { ALL, TODAY, THIS_WEEK, THIS_MONTH }
