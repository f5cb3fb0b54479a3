/*
 * Renders the body of the reminders screen from observed reminder state. An empty list shows a
 * centered placeholder with an icon and two hint texts. Otherwise it shows a scrolling list whose
 * rows are supplied by MultiCaseLambda with variant 3. The held state, link callback and view
 * model are passed through to that builder.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.MultiCaseLambda
import app.nav.NavActions

class RemindersContentLambda(private val remindersState: State<List<ReminderWithLinkInfo>>, private val onOpenLink: NavActions, private val viewModel: ReminderViewModel) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The check reads the State's current value during composition. A change between empty and
        // non-empty therefore recomposes this and switches branches.
        if (remindersState.value.isEmpty()) {
            // Both branches apply the padding given to invoke, so the placeholder and the list
            // fill the same area.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The icon has a null content description and is tinted at half opacity, so it
                    // reads as decoration.
                    Icon(Icons.Default.AlarmOff, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f))
                    Spacer(Modifier.height(16.dp))
                    Text("Aucun rappel planifié", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    // The 32 dp side padding keeps the two-line hint off the edges of the box.
                    Text("Maintenez un lien dans le feed\npour programmer un rappel", Modifier.padding(horizontal = 32.dp), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodyMedium)
                }
            }
        } else {
            // The list has 16 dp of padding around all rows and 12 dp between rows. Each
            // recomposition creates a new MultiCaseLambda from the current constructor values.
            LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = { MultiCaseLambda(remindersState, onOpenLink, viewModel, 3)(this) })
        }
    }
}
