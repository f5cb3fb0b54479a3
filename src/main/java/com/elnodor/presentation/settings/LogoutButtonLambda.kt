/*
 * Supplies the contents of the logout button as a row-scoped composable: a logout icon, an 8 dp
 * gap and the "Se déconnecter" label. The icon and the label are both tinted with the theme's
 * error color.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class LogoutButtonLambda(arity: Int) : Lambda<Unit>(arity), @Composable (RowScope) -> Unit, ComposableClassBridge.Of1 {
    
    @Composable
    override fun invoke(scope: RowScope) {
        // contentDescription is null because the label beside the icon already names the action
        // for accessibility services.
        Icon(Icons.Default.Logout, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error)
        Spacer(Modifier.width(8.dp))
        Text("Se déconnecter", color = MaterialTheme.colorScheme.error)
    }
    
    companion object {
        /**
         * The content captures no state, so one shared instance, exposed as a plain static field,
         * serves every use.
         */
        @JvmField
        val instance = LogoutButtonLambda(3)
    }
}
