/*
 * Draws the unlock button's row content: a 24 dp fingerprint icon, a 12 dp gap, then a semi-bold
 * titleMedium label.
 */
package com.elnodor.presentation.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Typed as a RowScope lambda to match the content slot of a Material Button; the null
 * contentDescription leaves the label to describe it.
 */
internal val FingerprintButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Fingerprint, contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text("Déverrouiller", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }
