/*
 * A single composable one-argument function object that emits menu entries or top-bar buttons for
 * several screens, choosing what to emit from the integer `kind`. Each branch casts the three
 * captured values (`state`, `arg`, `model`) to the types that branch needs, so a caller must pair
 * each kind with matching captures or the cast fails at composition time. The secondary
 * constructors only reorder their parameters into the private primary constructor. Clicks are
 * handed to small action objects built from these captures, which do the actual state updates.
 */
package com.elnodor.presentation.collections

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.elnodor.presentation.deadlinks.DeadLinksComposables
import com.elnodor.presentation.deadlinks.DeadLinksViewModel
import com.elnodor.presentation.deadlinks.SelectionActionLambda
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.feed.ListViewToggleContent
import com.elnodor.presentation.feed.GridViewToggleContent
import com.elnodor.presentation.feed.CompactViewToggleRow
import com.elnodor.presentation.feed.StateToggleAction
import com.elnodor.presentation.feed.ViewStyleSelectAction
import com.elnodor.presentation.settings.SelectedCheckIcon
import com.elnodor.presentation.settings.SelectedTimezoneIcon
import com.elnodor.presentation.settings.ThemePreferenceSaver
import com.elnodor.presentation.settings.ThemePickerItem as ThemeSection
import com.elnodor.presentation.add.AddScreenCallback
import com.elnodor.presentation.todo.RepeatOptionAction
import com.elnodor.presentation.todo.TodoScreenComposables
import com.elnodor.StateSetterAction as StateLambda
import kotlin.jvm.internal.Lambda
import app.settings.LockTimeout
import app.settings.SecurityPrefs
import app.settings.TimezonePrefs
import app.tasks.ViewModelFunctionReference
import theme.AppTheme
import theme.ThemeMode
import theme.ThemePreferences
import app.ui.ComposableClassBridge

// -------------------------------------------------------------------------
// MenuItemsLambda – content lambdas for several screens' menus and top bars.
// `kind` selects which content is built; the other three values are the
// captures that content needs.
// -------------------------------------------------------------------------
class MenuItemsLambda private constructor(val kind: Int, val state: State<*>, val arg: Any?, val model: Any?) :
    (@Composable (Any?) -> Unit), ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: Any?) {
        // Kinds 0 to 6 each have their own branch, and any other value, negative ones included,
        // falls through to the `else` branch.
        when (kind) {
            // CollectionCard dropdown menu
            0 -> {
                val onSecondAction = model as () -> Unit
                val onExportCsv = arg as () -> Unit
                val expanded = state as MutableState<Boolean>
                // Both items take the same `expanded` state but a different action and index, 0 or
                // 1, so each callback can tell which entry was chosen; the first item runs the
                // action passed as `arg`, the second the one passed as `model`.
                DropdownMenuItem(text = CollectionsComposables2.firstMenuItemText, onClick = ResetStateAndInvoke(onExportCsv, expanded, 0))
                DropdownMenuItem(text = CollectionsComposables2.secondMenuItemText, onClick = ResetStateAndInvoke(onSecondAction, expanded, 1))
            }
            // DeadLinksScreen top bar actions
            1 -> {
                val viewModel = model as DeadLinksViewModel
                val showConfirmRemoveAll = state as MutableState<Boolean>
                val isInSelectionMode = arg as State<Boolean>
                // Nothing is emitted unless selection mode is on, so the top bar shows no extra
                // buttons outside it.
                if (com.elnodor.presentation.deadlinks.unwrapBoolean(isInSelectionMode)) {
                    // The unchecked cast to `MutableState<Any?>` fits the constructor's parameter
                    // type; the flag really holds a Boolean.
                    IconButton(onClick = StateLambda(showConfirmRemoveAll as MutableState<Any?>, 16), content = { com.elnodor.presentation.deadlinks.AddToCollectionIcon() })
                    // Both selection buttons share one view model and differ only by the index, 0
                    // or 1.
                    IconButton(onClick = SelectionActionLambda(viewModel, 0), content = { com.elnodor.presentation.deadlinks.LinkIcon() })
                    IconButton(onClick = SelectionActionLambda(viewModel, 1), content = { com.elnodor.presentation.deadlinks.ExcludeIcon() })
                }
            }
            // FeedScreen view style menu
            2 -> {
                val expanded = state as MutableState<Boolean>
                val vm2 = model as FeedViewModel
                val currentStyle = arg as State<com.elnodor.domain.model.ViewStyle>
                // The action object is created inside the click lambda, so a new one is made on
                // each click rather than on each composition.
                DropdownMenuItem(text = ListViewToggleContent(currentStyle), onClick = { ViewStyleSelectAction(vm2, expanded, 0).invoke() })
                DropdownMenuItem(text = GridViewToggleContent(currentStyle), onClick = { ViewStyleSelectAction(vm2, expanded, 1).invoke() })
                // The third text is wrapped in a lambda here, while the first two take the
                // returned content directly.
                DropdownMenuItem(text = { CompactViewToggleRow(currentStyle) }, onClick = { ViewStyleSelectAction(vm2, expanded, 2).invoke() })
            }
            // SecuritySettingsItem dropdown menu
            3 -> {
                val securityPrefs = arg as SecurityPrefs
                val expanded = state as MutableState<Boolean>
                val selectedTimeout = model as State<LockTimeout>
                // One item is emitted per `LockTimeout` entry, in declaration order, and each
                // item's icon compares that entry with the selected timeout.
                for (pref in LockTimeout.entries) {
                    DropdownMenuItem(text = { Text(pref.label) }, onClick = { AddScreenCallback(securityPrefs, pref, expanded, 12).invoke() }, leadingIcon = { SelectedCheckIcon(pref, selectedTimeout)() })
                }
            }
            // SettingsScreen list item
            4 -> {
                val themePreferences = model as ThemePreferences
                // Reading both `.value`s during composition means this content recomposes when the
                // theme or the mode changes; savers 0 and 1 give two separate callbacks on the
                // same preferences.
                ThemeSection(state.value as AppTheme, (arg as State<*>).value as ThemeMode, ThemePreferenceSaver(themePreferences, 0), ThemePreferenceSaver(themePreferences, 1))
            }
            // TimezoneSettingsItem dropdown menu
            5 -> {
                val timezones = TimezonePrefs.TIMEZONES
                val timezonePrefs = arg as TimezonePrefs
                val expanded = state as MutableState<Boolean>
                val selectedZone = model as State<String>
                // Each pair gives the zone id to store (`first`) and the label to show (`second`);
                // an empty `TIMEZONES` gives an empty menu.
                for (pair in timezones) {
                    val zoneId = pair.first
                    val label = pair.second
                    DropdownMenuItem(text = { Text(label) }, onClick = { AddScreenCallback(timezonePrefs, zoneId, expanded, 13, false).invoke() }, leadingIcon = SelectedTimezoneIcon(zoneId, selectedZone))
                }
            }
            // CustomRepeatDialog dropdown menu
            6 -> {
                val options = arg as List<String>
                val expanded = state as MutableState<Boolean>
                val selected = model as MutableState<String>
                for (option in options) {
                    // Entries follow the list's order, and an empty list shows no entries; each
                    // click gets the option, the open flag and the selection.
                    DropdownMenuItem(text = { Text(option) }, onClick = { AddScreenCallback(option, expanded, selected, 14).invoke() })
                }
            }
            // EditTodoDialog repeat menu
            else -> {
                val showCustomRepeat = model as MutableState<Boolean>
                val vm2 = arg as ViewModelFunctionReference
                val currentRepeat = state as MutableState<Boolean>
                // Indices 0 to 4 go to the five fixed repeat labels in the order shown.
                DropdownMenuItem(text = { Text("Ne pas répéter") }, onClick = RepeatOptionAction(vm2, currentRepeat, 0))
                DropdownMenuItem(text = { Text("Tous les jours") }, onClick = RepeatOptionAction(vm2, currentRepeat, 1))
                DropdownMenuItem(text = { Text("Toutes les semaines") }, onClick = RepeatOptionAction(vm2, currentRepeat, 2))
                DropdownMenuItem(text = { Text("Tous les mois") }, onClick = RepeatOptionAction(vm2, currentRepeat, 3))
                DropdownMenuItem(text = { Text("Tous les ans") }, onClick = RepeatOptionAction(vm2, currentRepeat, 4))
                // The custom entry takes no view-model reference; it only works on the two Boolean
                // states.
                DropdownMenuItem(text = { Text("Personnalisé...") }, onClick = StateToggleAction(currentRepeat, showCustomRepeat, 2))
            }
        }
    }

    /**
     * Fixes kind 2 and maps the view style to `arg`, the view model to `model` and the open flag
     * to `state`, so `(style, vm, expanded)` becomes the primary `(2, expanded, style, vm)`.
     */
    constructor(currentStyle: State<*>, viewModel: FeedViewModel, expanded: MutableState<*>) : this(2, expanded, currentStyle, viewModel)

    /**
     * Takes the captures in primary order, with `kind` moved to the end.
     */
    constructor(state: State<*>, arg: Any?, model: Any?, kind: Int) : this(kind, state, arg, model)

    /**
     * Puts `arg` first and requires a mutable `state` and a readable `model`, the shape used by
     * kinds 3, 5 and 6.
     */
    constructor(arg: Any?, state: MutableState<*>, model: State<*>, kind: Int) : this(kind, state, arg, model)
}
