/*
 * Holds the reminders screen's fixed title and icon contents as composable lambdas created once.
 * Every slot that receives one gets the same instance on each recomposition. Each lambda only
 * calls another composable with no arguments.
 */
package com.elnodor.presentation.reminders

import androidx.compose.runtime.Composable

/**
 * Contenus sans état de l'écran des rappels, créés une fois et partagés par tous les appelants
 * (ReminderComposableSingletons les expose aussi côté Java).
 */
object RemindersScreenSingletons {
    val topBarTitle: @Composable () -> Unit = { AlarmTitleContent() }
    val backButtonContent: @Composable () -> Unit = { BackIconContent() }
    val readIcon: @Composable () -> Unit = { MenuBookIconContent() }
    val markReadIcon: @Composable () -> Unit = { CheckIconContent() }
    val snoozeIcon: @Composable () -> Unit = { SnoozeIconContent() }
    val deleteIcon: @Composable () -> Unit = { DeleteIconContent() }
}
