/*
 * Builds the screen for editing a saved link in Compose. EditLinkScreen collects the view model's
 * state flows and passes them to EditLinkContent inside a transparent Scaffold. Its LaunchedEffect
 * blocks react to save and AI results by invoking navCallbacks or showing snackbars, then
 * resetting the AI state. A floating markdown toolbar writes edits straight back into the view
 * model's description. The other composables are shared styling helpers: an AI button that pulses
 * while loading, a card that can be clicked only when given a callback, a selectable content-type
 * button, and common outlined text field colors.
 */
package com.elnodor.presentation.edit

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.premium.PremiumComponents.GlassCard
import app.ui.premium.FloatingMarkdownToolbar as floatingToolbar
import app.ui.premium.rememberMarkdownEditorState
import app.nav.NavCallbacks
import com.elnodor.presentation.add.AiEnrichmentState as AiState
import com.elnodor.presentation.add.AiMagicButtonContent
import com.elnodor.presentation.add.ContentTypeButtonContent

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EditLinkScreen(
    navCallbacks: NavCallbacks, viewModel: EditLinkViewModel = hiltViewModel()
) {
    // Each collectAsState recomposes the screen whenever its flow emits, so every value below is
    // the latest snapshot read during composition.
    val uiState by viewModel.uiState.collectAsState()
    val url by viewModel.url.collectAsState()
    val title by viewModel.title.collectAsState()
    val description by viewModel.description.collectAsState()
    val selectedTags by viewModel.selectedTags.collectAsState()
    val newTagInput by viewModel.newTagInput.collectAsState()
    val availableTags by viewModel.availableTags.collectAsState()
    val isPrivate by viewModel.isPrivate.collectAsState()
    val tagSuggestions by viewModel.tagSuggestions.collectAsState()
    val contentType by viewModel.contentType.collectAsState()
    val isExtractingMetadata by viewModel.isExtractingMetadata.collectAsState()
    val aiTagsState by viewModel.aiTagsState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    val manager = LocalFocusManager.current
    val isFocused = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // AI enrichment state
    val aiEnrichmentState by viewModel.aiEnrichmentState.collectAsState()

    val editorState = rememberMarkdownEditorState()
    val requester = remember { BringIntoViewRequester() }

    // React to save results
    LaunchedEffect(uiState) {
        // The effect is keyed on uiState, so it runs again only when the state value changes.
        // Moving to EditSaving invokes navCallbacks, and ErrorState shows its message. A new state
        // cancels any snackbar still pending from the previous run.
        when (val state = uiState) {
            is EditSaving -> navCallbacks()
            is ErrorState -> snackbarHostState.showSnackbar(state.message)
            else -> {}
        }
    }

    // Keyed on Unit, so collection starts once and lasts while the screen is composed.
    // showSnackbar suspends until the snackbar is dismissed, so messages that arrive together are
    // shown one after another.
    LaunchedEffect(Unit) {
        viewModel.aiErrorMessage.collect { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    LaunchedEffect(aiEnrichmentState) {
        // Success resets at once without a message. Each failure case first shows its snackbar,
        // and showSnackbar suspends, so the reset runs only after the snackbar is dismissed or
        // times out. Putting the reset last means the key change it causes does not cut the
        // message short.
        when (aiEnrichmentState) {
            is AiState.Success -> {
                viewModel.resetAiEnrichmentState()
            }
            is AiState.QuotaExceeded -> {
                snackbarHostState.showSnackbar("Daily AI quota exceeded")
                viewModel.resetAiEnrichmentState()
            }
            is AiState.RateLimited -> {
                snackbarHostState.showSnackbar("Rate limited. Try again later")
                viewModel.resetAiEnrichmentState()
            }
            is AiState.Error -> {
                // The explicit cast is needed because aiEnrichmentState is a delegated property,
                // and Kotlin will not smart-cast it inside the branch.
                snackbarHostState.showSnackbar("AI error: ${(aiEnrichmentState as AiState.Error).message}")
                viewModel.resetAiEnrichmentState()
            }
            else -> {}
        }
    }

    // Show snackbar for AI tags state changes
    LaunchedEffect(aiTagsState) {
        // Same pattern as the enrichment effect, but for tag generation. Success has no branch
        // here, so a successful tags state is not reset by this effect.
        when (aiTagsState) {
            is AiState.Error -> {
                snackbarHostState.showSnackbar("Failed to generate tags")
                viewModel.resetAiTagsState()
            }
            is AiState.RateLimited -> {
                snackbarHostState.showSnackbar("Rate limited. Try again later")
                viewModel.resetAiTagsState()
            }
            is AiState.QuotaExceeded -> {
                snackbarHostState.showSnackbar("Daily AI quota exceeded")
                viewModel.resetAiTagsState()
            }
            else -> {}
        }
    }
    // The gradient runs from the background color to the surface color. It shows through because
    // the Scaffold's containerColor is transparent.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.surface
                    )
                )
            )
    ) {
        Scaffold(
            topBar = { ScreenComposable(contentType, navCallbacks) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent
        ) {
            // Selected tags are flattened into one string, so ["kotlin", "android"] becomes
            // "kotlin, android". Suggestions are reduced to their names. The read-later,
            // background-menu and error arguments are passed as fixed values.
            EditLinkContent(
                paddingValues = it,
                uiState = uiState,
                scrollState = scrollState,
                linkType = contentType,
                url = url,
                title = title,
                description = description,
                tags = selectedTags.joinToString(", "),
                tagInput = newTagInput,
                tagSuggestions = tagSuggestions.map { tag -> tag.name },
                isPrivate = isPrivate,
                isReadLater = false,
                isSaving = uiState is SavingState,
                showBackgroundMenu = false,
                titleError = null,
                urlError = null,
                tagsError = null,
                linkFormState = editorState,
                viewModel = viewModel,
                focusManager = manager,
                scope = coroutineScope,
                bringIntoViewRequester = requester,
                onBackgroundMenuToggle = {}
            )
        }
        // Drawn after the Scaffold inside the same Box, so the toolbar sits on top of the content,
        // anchored at the bottom center. Its edits are written directly into
        // viewModel.description.value.
        floatingToolbar(
            editorState,
            { viewModel.description.value = it },
        modifier = Modifier.align(Alignment.BottomCenter),
        !isFocused.value)
    }
}

@Composable
internal fun AiMagicButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The alpha moves linearly from 0.6 to 1.0 over 800 ms, then reverses, so one full pulse takes
    // 1600 ms. It repeats for as long as the button is composed.
    val infiniteTransition = rememberInfiniteTransition(label = "ai_button")
    val base: DurationBasedAnimationSpec<Float> = tween(800, 0, LinearEasing)
    val normal: RepeatMode = RepeatMode.Reverse
    val shimmerAlpha by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = base,
            repeatMode = normal,
            initialStartOffset = StartOffset(0)
        ),
        label = "shimmer"
    )

    androidx.compose.material3.Surface(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
        enabled = isEnabled && !isLoading,
        shape = RoundedCornerShape(10.dp),
        color = if (isEnabled) {
            // While loading, the tint alpha is shimmerAlpha times 0.3, which ranges from 0.18 to
            // 0.30. When idle it stays at 0.15. The animation keeps running in both cases, but its
            // value is read only while loading.
            MaterialTheme.colorScheme.tertiary.copy(alpha = if (isLoading) shimmerAlpha * 0.3f else 0.15f)
        } else {
            MaterialTheme.colorScheme.outlineVariant
        },
        border = if (isEnabled) {
            // Only an enabled button gets the tertiary outline. A disabled button has a flat
            // outlineVariant fill and no border.
            BorderStroke(1.5.dp, MaterialTheme.colorScheme.tertiary)
        } else {
            null
        }
    ) {
        AiMagicButtonContent(
            isLoading,
            isEnabled
        )
    }
}

@Composable
internal fun CompactFieldCard(
    icon: ImageVector,
    label: String,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val modifier = Modifier.fillMaxWidth()
    // The click modifier is added only when a callback is given, so cards without one get no
    // ripple and no click semantics.
    val clickableModifier = if (onClick != null) {
        modifier.clickable { onClick() }
    } else {
        modifier
    }

    GlassCard(
        modifier = clickableModifier,
        borderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
    ) {
        // The icon, label and caller's content are handed on unchanged. The card's only job is the
        // surrounding glass frame and the optional click handling.
        CompactFieldCardContent(
            icon,
            label,
            content
        )
    }
}

@Composable
internal fun ContentTypeButton(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Surface stays clickable whether or not it is selected. A selected button gets a light
    // primary tint and a 1.5 dp primary border. An unselected one uses primaryContainer with no
    // border.
    androidx.compose.material3.Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = if (selected) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
        } else {
            MaterialTheme.colorScheme.primaryContainer
        },
        border = if (selected) {
            BorderStroke(1.5.dp, MaterialTheme.colorScheme.primary)
        } else {
            null
        }
    ) {
        ContentTypeButtonContent(
            icon = icon,
            label = label,
            selected = selected
        )
    }
}

/**
 * These colors are shared so every compact field looks the same. A focused field gets a primary
 * border, label and cursor, and its container is slightly more opaque than when unfocused (0.3
 * versus 0.2 alpha of surfaceVariant).
 */
@Composable
internal fun compactTextFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = MaterialTheme.colorScheme.primary,
    unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant,
    focusedLabelColor = MaterialTheme.colorScheme.primary,
    unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
    cursorColor = MaterialTheme.colorScheme.primary,
    focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f)
)
