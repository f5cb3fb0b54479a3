package com.elnodor.presentation.settings

import com.elnodor.presentation.settings.HiddenTagsResetAction as BrainDumpStateLambda
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.HiddenTagsStore

/**
 * Espacement puis bouton pleine largeur en bas de la liste des tags masqués.
 */
internal fun AddTagButtonItem(
    onAdd: HiddenTagsStore,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
    OutlinedButton(
        onClick = BrainDumpStateLambda(onAdd, 8),
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        content = ResetTagsButtonContent,
    )
}
