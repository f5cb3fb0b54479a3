package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewStream
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ViewStyle

/**
 * Renders the "List View" menu row. Icon and label are highlighted only while viewStyleState holds
 * LIST, and the state is read on every invoke.
 */
class ListViewToggleContent(
    val viewStyleState: State<ViewStyle>
) : (Any?, Any?) -> Any? {
    override fun invoke(top: Any?, bottom: Any?): Any? {
        // The first argument must be the active Composer, or the cast throws ClassCastException.
        // The second argument is ignored.
        val composer = top as Composer
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Default.ViewStream,
                contentDescription = null,
                tint = if (viewStyleState.value == ViewStyle.LIST) Color(a_2.k(MaterialTheme, composer, 0).toULong()) else Color(a_2.A(MaterialTheme, composer, 0).toULong())
            )
            Text(
                text = "List View",
                color = if (viewStyleState.value == ViewStyle.LIST) Color(a_2.k(MaterialTheme, composer, 0).toULong()) else MaterialTheme.colorScheme.onBackground
            )
        }
        return Unit
    }
}
