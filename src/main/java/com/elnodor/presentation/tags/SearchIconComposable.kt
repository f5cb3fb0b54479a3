/*
 * Draws a magnifier icon from a singleton object that implements the no-argument composable
 * function type, so it can be handed over as a composable lambda.
 */
package com.elnodor.presentation.tags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object SearchIconComposable : @Composable () -> Unit, ComposableClassBridge.Of0 {
                    @Composable
                    override fun invoke() {
                        // A null content description marks the icon as decorative, so
                        // accessibility services skip it.
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                }
