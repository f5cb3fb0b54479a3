/*
 * Draws the title row of the reminders screen: an alarm icon in the theme's primary color, an 8 dp
 * gap, then a text label, all centered vertically in one Row. Because it is an object with an
 * invoke operator, it is called like a plain composable, AlarmTitleContent().
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AlarmTitleContent {
    @Composable
                operator fun invoke() {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // contentDescription is null so screen readers skip the icon, since the
                        // text beside it already names the screen.
                        Icon(
                            imageVector        = Icons.Default.Alarm,
                            contentDescription = null,
                            modifier           = Modifier.size(24.dp),
                            tint               = MaterialTheme.colorScheme.primary
                        )
                        Spacer(
                            modifier = Modifier.width(8.dp)
                        )
                        Text("Mes rappels")
                    }
                }
                }
