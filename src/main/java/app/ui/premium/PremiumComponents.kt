/*
 * Wraps Material 3 pieces in the app's rounded shapes and theme colours so that screens share one
 * look. Only SearchField keeps state of its own, remembered against its value. Every other piece
 * is driven wholly by its parameters, and each caller's modifier goes on the outermost element.
 */
package app.ui.premium

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Shared "premium" building blocks of the screens: the bordered card, the text field, the
 * gradient button and the tag chip.
 */
object PremiumComponents {

    /**
     * Translucent card with a thin border. With onClick or onLongClick the whole card reacts to
     * taps; cornerRadius is in dp (16 when null).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GlassCard(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        onLongClick: (() -> Unit)? = null,
        borderColor: Color = MaterialTheme.colorScheme.outlineVariant,
        cornerRadius: Int? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // A null radius becomes 16 dp; for example 8 gives 8 dp corners, and clip, background and
        // border all use this one shape.
        val shape = RoundedCornerShape((cornerRadius ?: 16).dp)
        // Click handling is added only when a handler exists, so a plain card has no ripple or
        // click semantics.
        val clickModifier = if (onClick != null || onLongClick != null) {
            // combinedClickable needs an onClick, so a card with only a long-press handler gets an
            // empty tap handler.
            Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick ?: {})
        } else {
            Modifier
        }
        // Order matters: clip comes first to keep the background and ripple inside the rounded
        // corners, the border draws over the background, and padding comes last so the whole card
        // is clickable while the content is inset by 16 dp.
        Column(
            modifier = modifier
                .clip(shape)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.85f), shape)
                .border(1.dp, borderColor.copy(alpha = 0.4f), shape)
                .then(clickModifier)
                .padding(16.dp),
            content = content
        )
    }

    /**
     * Outlined text field. With isPassword the text is masked unless passwordVisible is set.
     */
    @Composable
    fun PremiumTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        label: String = "",
        placeholder: String = "",
        isPassword: Boolean = false,
        keyboardType: KeyboardType = KeyboardType.Text,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        passwordVisible: Boolean = false,
        singleLine: Boolean = true,
    ) {
        // isPassword forces the password keyboard and ignores keyboardType, while passwordVisible
        // only lifts the masking; the label and placeholder slots are always filled, even with the
        // empty default.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            singleLine = singleLine,
            visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
            shape = RoundedCornerShape(12.dp)
        )
    }

    /** Button drawn over a primary-to-tertiary gradient. */
    @Composable
    fun GradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
        // Rebuilt from the theme on each composition, so it follows colour scheme changes.
        val gradient = Brush.horizontalGradient(
            listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)
        )
        // The Box paints the fill, the gradient when enabled and flat surfaceVariant when not;
        // clipping first keeps that fill inside the 12 dp corners.
        Box(modifier = modifier.clip(RoundedCornerShape(12.dp)).background(if (enabled) gradient else SolidColor(MaterialTheme.colorScheme.surfaceVariant))) {
            // Transparent container colours in both states let the Box's fill show through, and
            // fillMaxWidth makes the button cover it.
            Button(
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                )
            ) {
                Text(text)
            }
        }
    }

    /** Tag chip; count, when given, follows the tag name. */
    @Composable
    fun TagChip(tag: String, selected: Boolean, onClick: () -> Unit, count: Int? = null, modifier: Modifier = Modifier) {
        // For example, tag kotlin with count 3 reads kotlin (3); a count of 0 still shows (0), and
        // only null leaves the bare tag.
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(if (count != null) "$tag ($count)" else tag) },
            modifier = modifier
        )
    }
}

/**
 * Search text field. It keeps the typed text itself, starting from value, and reports every
 * change to onValueChange.
 */
@Composable
fun SearchField(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "Rechercher...",
    value: String = "",
) {
    // Keyed on value: a new value from the caller discards the typed text and restarts from it,
    // while an unchanged value lets typing survive recomposition.
    var text by remember(value) { mutableStateOf(value) }
    // The local text updates before the callback, so the field shows each keystroke even if the
    // caller never passes it back.
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = modifier,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp)
    )
}

/** Small round mark in the primary colour. */
@Composable
fun PrimaryIcon(modifier: Modifier = Modifier) {
    // An 8 dp circle; a size already in the caller's modifier comes first and wins over this one.
    Box(modifier.size(8.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
}

/** Small round mark in the secondary colour. */
@Composable
fun SecondaryIcon(modifier: Modifier = Modifier) {
    // The same 8 dp circle as PrimaryIcon, in the secondary colour.
    Box(modifier.size(8.dp).background(MaterialTheme.colorScheme.secondary, CircleShape))
}
