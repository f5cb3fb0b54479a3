/*
 * Builds the settings screen in Compose. SettingsScreen observes the view model's UI state and the
 * theme preferences, registers system document pickers for export and import, and passes all of
 * them to the screen content. It also shows toasts, the import summary dialog and a loading
 * spinner over that content. The other composables are individual settings cards. Several of them
 * keep local UI state with remember and pass MutableState objects down to separate content
 * composables, so those children can read and change it. Values owned by store and prefs objects
 * are observed with collectAsState, so a card recomposes when they change, and user actions call
 * back into those objects or into caller-supplied lambdas.
 */
package com.elnodor.presentation.settings

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.n_2
import app.data.sources.ImportResult
import app.nav.NavCallbacks
import app.settings.BiometricAuthenticator
import app.settings.HiddenTagsStore
import app.settings.SecurityPrefs
import app.settings.TimezonePrefs
import theme.AppTheme
import theme.ThemeMode
import theme.ThemePreferences
import theme.darkSchemeFor
import theme.lightSchemeFor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun HiddenTagsDialog(
    store: HiddenTagsStore,
    onDismiss: () -> Unit,
) {
    // Both store values are observed, so toggling a tag through the store recomposes the dialog.
    // presetHiddenState is used below as a map from tag to Boolean, and customHiddenTags as a
    // collection of tag strings.
    val presetState by store.presetHiddenState.collectAsState()
    val customTags by store.customHiddenTags.collectAsState()
    // Draft text for a new custom tag. It lives only while the dialog is in composition, so
    // closing and reopening the dialog starts it empty.
    var newTagText by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Fermer") }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        title = {
            Column {
                Text("Tags masqués", fontWeight = FontWeight.Bold)
                Text(
                    "Les liens avec ces tags ne seront pas synchronisés.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
        text = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp),
            ) {
                // Presets
                item {
                    Text(
                        "SUGGESTIONS",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                    )
                }
                // Rows follow the order of PRESET_TAGS rather than the map. A tag with no map
                // entry counts as not hidden, because only an explicit true passes the == true
                // test. The row click and the checkbox both call setPresetHidden with the inverse
                // of isHidden, so either one flips the same value.
                items(HiddenTagsStore.PRESET_TAGS.map { it.tag }) { tag ->
                    val isHidden = presetState[tag] == true
                    ListItem(
                        modifier = Modifier.clickable { store.setPresetHidden(tag, !isHidden) },
                        headlineContent = {
                            Text(
                                tag,
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = if (isHidden) FontWeight.Bold else FontWeight.Normal,
                                color = if (isHidden) MaterialTheme.colorScheme.error
                                else MaterialTheme.colorScheme.onSurface,
                            )
                        },
                        trailingContent = {
                            if (isHidden) {
                                Icon(
                                    Icons.Default.Close,
                                    contentDescription = "Retirer",
                                    tint = MaterialTheme.colorScheme.error,
                                    modifier = Modifier.size(16.dp),
                                )
                            } else {
                                Icon(
                                    Icons.Default.Add,
                                    contentDescription = "Ajouter",
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                    modifier = Modifier.size(16.dp),
                                )
                            }
                        },
                        leadingContent = {
                            Checkbox(
                                checked = isHidden,
                                onCheckedChange = { store.setPresetHidden(tag, !isHidden) },
                            )
                        },
                    )
                }
                // Custom tags
                if (customTags.isNotEmpty()) {
                    // The custom section header and rows are emitted only when at least one custom
                    // tag exists, so an empty set adds no header.
                    item {
                        Text(
                            "PERSONNALISÉS",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                        )
                    }
                    // A sorted copy is displayed so the order stays alphabetical whatever order
                    // the store keeps. For example, {"news", "ads"} is shown as ads, then news.
                    items(customTags.toList().sorted()) { tag ->
                        ListItem(
                            headlineContent = { Text(tag, style = MaterialTheme.typography.bodySmall) },
                            trailingContent = {
                                IconButton(onClick = { store.removeCustomTag(tag) }) {
                                    Icon(Icons.Default.Close, "Supprimer",
                                        tint = MaterialTheme.colorScheme.error)
                                }
                            },
                        )
                    }
                }
                // Custom input
                item {
                    Text(
                        "PERSONNALISÉS",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                    )
                }
                item {
                    // The keyboard Done action and the trailing button run the same check. Text
                    // that is empty or only whitespace is ignored. Any other text is passed to
                    // addCustomTag exactly as typed, and the field is then cleared.
                    OutlinedTextField(
                        value = newTagText,
                        onValueChange = { newTagText = it },
                        placeholder = { Text("Tag à masquer", style = MaterialTheme.typography.bodySmall) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            if (newTagText.isNotBlank()) { store.addCustomTag(newTagText); newTagText = "" }
                        }),
                        trailingIcon = {
                            TextButton(onClick = {
                                if (newTagText.isNotBlank()) { store.addCustomTag(newTagText); newTagText = "" }
                            }) { Icon(Icons.Default.Add, "Ajouter") }
                        },
                    )
                }
            }
        },
    )
}

@Composable
fun ImportResultDialog(
    result: ImportResult,
    handler: () -> Unit,
) {
    // Tapping outside the dialog and pressing OK both call the same handler, so the caller clears
    // the result either way.
    AlertDialog(
        onDismissRequest = handler,
        confirmButton = {
            androidx.compose.material3.Button(
                onClick = handler,
            ) { Text("OK") }
        },
        title = {
            Text(
                "Import terminé",
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("✓ ${result.importedCount} liens ajoutés à la file de synchronisation")
                // The skipped line is left out when nothing was skipped.
                if (result.skippedCount > 0)
                    Text("⚠ ${result.skippedCount} déjà présents, ignorés")
                if (result.errors.isNotEmpty()) {
                    Text("✗ ${result.errors.size} erreurs :")
                    // At most three error messages are listed, so a long error list cannot stretch
                    // the dialog.
                    result.errors.take(3).forEach { err ->
                        Text(
                            "  $err",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                    // Gives the count of errors not shown above. For example, 5 errors show three
                    // messages and then "...et 2 autres erreurs".
                    if (result.errors.size > 3)
                        Text("  ...et ${result.errors.size - 3} autres erreurs",
                            style = MaterialTheme.typography.labelSmall)
                }
                Text(
                    "\nLes liens seront synchronisés sur ElnoDor au prochain cycle.",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
    )
}

@Composable
fun SettingsScreen(
    onNavigateBack: NavCallbacks,
    onNavigate: NavCallbacks,
    onOpenScreen: NavCallbacks,
    model: SettingsViewModel = hiltViewModel(),
    themePreferences: ThemePreferences = model.themePreferences,
) {
    val context = LocalContext.current

    val uiState by model.uiState.collectAsState()
    // themeMode and palette are kept as State objects instead of delegated values, because the
    // content lambda receives the State itself and reads it there.
    val themeMode = themePreferences.themeMode.collectAsState()
    val palette = themePreferences.palette.collectAsState()

    // Each CreateDocument launcher asks the system to create a file of the given MIME type and
    // gives back its URI. A null URI, as when the picker is cancelled, starts no export.
    val exportJsonLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json"),
    ) { uri -> uri?.let { model.exportToJson(it) } }
    val exportCsvLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/csv"),
    ) { uri -> uri?.let { model.exportToCsv(it) } }
    val exportHtmlLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/html"),
    ) { uri -> uri?.let { model.exportToHtml(it) } }
    // OpenDocument lets the user pick an existing file. As with the export launchers, a null
    // result is ignored, so cancelling starts no import.
    val importJsonLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri -> uri?.let { model.importFromJson(it) } }
    val importHtmlLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri -> uri?.let { model.importFromHtml(it) } }

    // The effect restarts whenever uiState.message changes and does nothing while it is null.
    // After the toast is shown, clearMessage is called on the model.
    LaunchedEffect(uiState.message) {
        uiState.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearMessage()
        }
    }

    // SettingsContentLambda is called with the view model, callbacks, theme state and the five
    // launchers, and the function it returns is invoked with the Scaffold's content padding.
    Scaffold(
        topBar = { SettingsTopBarContent(onNavigateBack, 1) },
        content = { padding -> SettingsContentLambda(model, onOpenScreen, palette, themeMode, themePreferences, onNavigate, exportJsonLauncher as ImportBookmarksHandler, exportCsvLauncher as ImportBookmarksHandler, exportHtmlLauncher as ImportBookmarksHandler, importJsonLauncher as ImportBookmarksHandler, importHtmlLauncher as ImportBookmarksHandler)(padding) },
    )

    // The summary dialog stays up while importResult is non-null. Dismissing it calls
    // clearImportResult on the model.
    uiState.importResult?.let { result ->
        ImportResultDialog(result) { model.clearImportResult() }
    }

    // While isLoading is true, a full-size box with a centered progress indicator is emitted after
    // the Scaffold.
    if (uiState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) { CircularProgressIndicator() }
    }
}

@Composable
fun GeminiApiKeyItem(
    apiKey: String,
    viewModelCallback: (String) -> Unit,
    handler: () -> Unit,
    isConfigured: Boolean,
) {
    // Each tap on the card flips isEditing, so tapping again leaves edit mode.
    var isEditing by remember { mutableStateOf(false) }
    // Kept as a MutableState rather than a delegate so the content composable can change whether
    // the key is visible.
    val isVisible = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isEditing = !isEditing },
    ) {
        GeminiApiKeyItemContent(apiKey, viewModelCallback, isConfigured, isEditing, isVisible, handler)
    }
}

@Composable
fun HealthCheckStatusItem(
    totalCount: Int,
    testedCount: Int,
    issueCount: Int,
    lastCheckTime: Long?,
    isChecking: Boolean,
    handler: () -> Unit,
) {
    // The formatter uses the device's default locale and is rebuilt on every recomposition.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    val lastCheckText = when {
        // A null or non-positive timestamp is shown as "Jamais" rather than being formatted as a
        // date.
        lastCheckTime == null || lastCheckTime <= 0L -> "Jamais"
        else -> dateFormat.format(Date(lastCheckTime))
    }
    // Integer percentage with truncation. For example, 7 tested of 20 gives 35, and 1 of 3 gives
    // 33. When totalCount is 0 the result is 0, which avoids dividing by zero.
    val progress = if (totalCount > 0) (testedCount * 100 / totalCount) else 0

    // The card cannot be clicked while a check is running, so the handler cannot start a second
    // run at the same time.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isChecking, onClick = handler),
    ) {
        HealthCheckStatusCardContent(progress, isChecking, issueCount, lastCheckText, testedCount, totalCount)
    }
}

@Composable
fun HiddenTagsSettingsItem(
    store: HiddenTagsStore,
) {
    val presetState by store.presetHiddenState.collectAsState()
    val customTags by store.customHiddenTags.collectAsState()
    // Counts presets whose value is true plus every custom tag. For example, presets {a: true, b:
    // false} with two custom tags give 3.
    val hiddenCount = presetState.count { it.value } + customTags.size
    // The dialog is opened by a tap on the card and closed by its own onDismiss, which resets this
    // flag.
    var showDialog by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth().clickable { showDialog = true },
    ) {
        HiddenTagsListContentRow(hiddenCount)
    }

    if (showDialog) {
        HiddenTagsDialog(store = store, onDismiss = { showDialog = false })
    }
}

@Composable
fun SecuritySettingsItem(
    prefs: SecurityPrefs,
    authenticator: BiometricAuthenticator,
) {
    val enabled by prefs.biometricEnabledState.collectAsState()
    val timeout by prefs.lockTimeoutState.collectAsState()
    val onStartup by prefs.requireOnStartupState.collectAsState()
    val onResume by prefs.requireOnResumeState.collectAsState()
    // Availability is read once and remembered for as long as the item stays in composition, so
    // later changes on the device are picked up only after it re-enters composition.
    val availability = remember { authenticator.getAvailability() }
    // Passed down as a MutableState so the content composable can open and close the timeout menu
    // itself.
    val showTimeoutMenu = remember { mutableStateOf(false) }

    Card(modifier = Modifier.fillMaxWidth()) {
        SecuritySettingsItemContent(showTimeoutMenu, availability, enabled, prefs, timeout, onStartup, onResume)
    }
}

@Composable
fun SettingsItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    ) {
        SettingsItemRow(icon, title, subtitle)
    }
}

@Composable
fun SettingsSection(title: String) {
    // Section titles are always drawn in upper case, whatever case the caller passes.
    Text(
        title.uppercase(),
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

@Composable
fun ShaarliAccountItem(
    url: String,
    apiSecret: String,
    connected: Boolean,
    hintDismissed: Boolean,
    viewModelCallback: (String) -> Unit,
    callbacks: (String) -> Unit,
    handler: () -> Unit,
    navController: n_2,
) {
    // isEditing is flipped by each tap on the card. showHint is set to true only through the
    // callback given to the content composable.
    var isEditing by remember { mutableStateOf(false) }
    val isApiSecretVisible = remember { mutableStateOf(false) }
    var showHint by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isEditing = !isEditing },
    ) {
        ShaarliAccountItemContent(url, viewModelCallback, apiSecret, callbacks, connected, isEditing, isApiSecretVisible, { showHint = true }, hintDismissed, handler)
    }

    if (showHint) {
        // The hint dialog closes from outside taps, from Annuler, and from the closure passed to
        // the confirm button, which also receives navController.
        AlertDialog(
            onDismissRequest = { showHint = false },
            confirmButton = { ShaarliHintConfirmButton(navController) { showHint = false } },
            dismissButton = {
                TextButton(onClick = { showHint = false }) { Text("Annuler") }
            },
            title = { ShaarliHintTitle() },
            text = { ShaarliHintText() },
        )
    }
}

@Composable
fun SyncStatusItem(
    status: SyncStatus2,
    handler: () -> Unit,
) {
    val icon: ImageVector
    val title: String
    val description: String

    // Each status maps to one icon, title and description. Because the three vals are assigned
    // exactly once in every branch, the compiler accepts them as initialized.
    when (status) {
        is SyncedStatus -> {
            icon = Icons.Default.CloudDone
            title = "Synchronisé"
            description = "Dernière sync: ${status.lastSync}"
        }
        is OnlineStatus -> {
            icon = Icons.Default.Sync
            title = "Synchronisation..."
            description = "En cours"
        }
        is SyncStatusError -> {
            icon = Icons.Default.CloudOff
            title = "Erreur de sync"
            description = status.message
        }
        else -> { status as OfflineStatus
            icon = Icons.Default.CloudOff
            title = "Mode hors-ligne"
            description = "${status.pendingChanges} changements en attente"
        }
    }

    // Clicks are disabled only while the status is OnlineStatus, which is shown as a sync in
    // progress.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = status !is OnlineStatus, onClick = handler),
    ) {
        SyncStatusItemRow(status, icon, title, description)
    }
}

@Composable
fun ThemePickerItem(
    theme: AppTheme,
    themeMode: ThemeMode,
    onPaletteChange: (AppTheme) -> Unit,
    onThemeModeChange: (ThemeMode) -> Unit,
) {
    // Dynamic Material You colors need Android 12 (API level 31, VERSION_CODES.S) or later.
    val hasMaterialYou = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    // True for any of the three dynamic modes. The flag and the API check are both passed to the
    // content composable, which decides what to offer.
    val isDynamicTheme = themeMode in listOf(ThemeMode.DYNAMIC_DARK, ThemeMode.DYNAMIC_LIGHT, ThemeMode.DYNAMIC_SYSTEM)

    Card(modifier = Modifier.fillMaxWidth()) {
        ThemePickerItemContent(hasMaterialYou, isDynamicTheme, theme, themeMode, onPaletteChange, onThemeModeChange)
    }
}

@Composable
fun ThemePreviewCard(
    theme: AppTheme,
    selected: Boolean,
    isDarkTheme: Boolean,
    onClick: () -> Unit,
) {
    // Aperçu avec les couleurs du schéma sombre ou clair du thème
    val scheme = if (isDarkTheme) darkSchemeFor(theme) else lightSchemeFor(theme)
    // A selected card uses the app's current primary color for its border. An unselected card uses
    // the preview scheme's own outline color.
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else scheme.outline

    // A 100 dp wide tile with rounded corners. The whole tile, including the name and label below
    // the preview, is clickable.
    Column(
        modifier = Modifier
            .width(100.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Aperçu couleur — bordure plus épaisse si sélectionné
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(BorderStroke(if (selected) 2.dp else 1.dp, borderColor), RoundedCornerShape(12.dp))
                .background(scheme.background),
        ) {
            // Inside the 72 dp preview, SpaceBetween pushes the mock top bar to the top and the
            // mock button to the bottom, with the two text lines between them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(scheme.surface),
                )
                // Two mock text lines at 70% and 50% of the width, drawn in translucent
                // onBackground and onSurfaceVariant.
                Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(scheme.onBackground.copy(alpha = 0.6f)),
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(scheme.onSurfaceVariant.copy(alpha = 0.4f)),
                    )
                }
                // A small bar in the scheme's primary color stands in for a button.
                Box(
                    modifier = Modifier
                        .width(24.dp)
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(scheme.primary),
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = theme.name,
            style = MaterialTheme.typography.labelSmall,
            color = if (selected) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The label is shrunk to 9 sp and allowed two lines, then cut off with an ellipsis.
        Text(
            text = theme.label,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun TimezoneSettingsItem(prefs: TimezonePrefs) {
    val tzId = prefs.timezoneState.collectAsState()
    val showPicker = remember { mutableStateOf(false) }
    // TIMEZONES holds (id, label) pairs. The label of the matching id is shown, and an id not in
    // the list is shown as it is.
    val tzLabel = TimezonePrefs.TIMEZONES.find { it.first == tzId.value }?.second ?: tzId.value

    Card(modifier = Modifier.fillMaxWidth()) {
        // tzId and showPicker are passed as State objects, so the content composable reads the
        // current value itself and can open the picker.
        TimezoneSettingsItemContent(showPicker, tzLabel, prefs, tzId)
    }
}

@Composable
fun WidgetLinkCountItem() {
    val context = LocalContext.current
    // The count is read from the private widget preferences file once, when the item enters
    // composition. If the key has never been written, it starts at 5.
    val count = remember {
        val prefs = context.getSharedPreferences("elnodor_widget_prefs", Context.MODE_PRIVATE)
        mutableIntStateOf(prefs.getInt("widget_link_count", 5))
    }

    Card(modifier = Modifier.fillMaxWidth()) {
        // The MutableIntState and the context are passed together, so the content can update the
        // displayed count and has a context for the preferences.
        WidgetLinkCountContent(count, context)
    }
}
