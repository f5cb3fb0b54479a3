/*
 * Renders the input row for adding a hidden tag in a lazy list. A single-line text field bound to
 * tagInput sits beside a tonal button, and the button's click action is built from the tag store
 * and that same state. Typing writes straight into tagInput, so the field and the button's enabled
 * flag recompose together.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.n_2
import app.settings.HiddenTagsStore
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class HiddenTagInputRowLambda(
    val tagInput: MutableState<String>,
    val tagCatalog: HiddenTagsStore,
) : Lambda<Unit>(3), @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedTextField(
                value = tagInput.value,
                onValueChange = { tagInput.value = it },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodyMedium,
                placeholder = tagInputPlaceholder,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(Modifier.width(8.dp))
            FilledTonalButton(
                onClick = n_2(23, tagCatalog, tagInput),
                enabled = tagInput.value.isNotBlank(),
                content = addTagButtonContent,
            )
        }
    }
}
