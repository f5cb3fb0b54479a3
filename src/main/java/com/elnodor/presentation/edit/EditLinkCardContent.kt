package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.FocusBringIntoViewHandler
import com.elnodor.presentation.add.MultiCaseLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The tag section of the edit form: the chosen tags, the tag input with its add button, the
 * suggestions for the typed text, and the errors of the form if any.
 */
@Composable
fun EditLinkCardContent(
    tagSuggestions: List<String>,
    viewModel: EditLinkViewModel,
    tagInput: String,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    focusManager: FocusManager,
    titleError: String?,
    urlError: String?,
    tagsError: String?,
) {
    val selectedTags = viewModel.selectedTags.collectAsState()
    val inputState = rememberUpdatedState(tagInput)
    val suggestions = viewModel.tagSuggestions.collectAsState()
    Column {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Default.Tag, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Text("Tags", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(12.dp))
        if (selectedTags.value.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = EditLinkTagsLambda(selectedTags, viewModel, focusManager),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedTextField(
                value = tagInput,
                onValueChange = EditLinkFieldChangeHandler(viewModel, 3),
                modifier = Modifier.weight(1f).onFocusChanged(FocusBringIntoViewHandler(scope, bringIntoViewRequester, 1)),
                placeholder = { Text("Ajouter un tag...") },
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyMedium,
                shape = RoundedCornerShape(8.dp),
                colors = compactTextFieldColors(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = EditLinkTagsLambda(viewModel, focusManager, inputState)),
            )
            IconButton(
                onClick = FocusAndSubmitAction(viewModel, focusManager),
                modifier = Modifier.size(40.dp),
                enabled = tagInput.isNotBlank(),
            ) {
                AddIconContent(inputState)
            }
        }
        if (tagSuggestions.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = { MultiCaseLambda(suggestions, selectedTags, viewModel, 2)(this) },
            )
        }
        listOfNotNull(titleError, urlError, tagsError).forEach { error ->
            Text(error, modifier = Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}
