/*
 * Draws the close icon from a singleton that implements the no-argument composable function type,
 * so it can be used wherever a composable lambda is expected.
 */
package com.elnodor.presentation.tags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object ClearIconComposable : @Composable () -> Unit, ComposableClassBridge.Of0 {
                                @Composable
                                override fun invoke() {
                                    // Accessibility services announce it as "Clear". It uses the
                                    // theme's outline colour, the same tint as the search icon.
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = "Clear",
                                        tint = MaterialTheme.colorScheme.outline
                                    )
                                }
                            }
