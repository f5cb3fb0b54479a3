/*
 * Composable that renders HealthCheckStatusItem with the three ids, the nullable value, the
 * enabled flag and the click handler fixed at construction. It can be invoked again without
 * passing them a second time.
 */
package com.elnodor.presentation.settings

import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.HealthCheckStatusItem as healthCheckStatusItem

class SettingsItemContent(
    val primaryId: Int,
    val secondaryId: Int,
    val tertiaryId: Int,
    val value: Long?,
    val enabled: Boolean,
    val onClick: SettingsActionHandler,
    val changedBits: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        healthCheckStatusItem(primaryId, secondaryId, tertiaryId, value, enabled, onClick)
    }
}
