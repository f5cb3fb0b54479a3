/*
 * Bundles many unrelated UI actions into one () -> Unit object: the constructor stores four
 * untyped arguments plus kind, and invoke casts them to the types that kind needs, so a mismatched
 * argument only fails with ClassCastException when the action runs. Kinds 0 to 9 update Compose
 * state, call view models or delegates, close drawers or open a date picker, and every other kind
 * reads the arguments as a trampoline name, activity, intent and options. Nothing is kept between
 * calls, so one instance can run its action repeatedly.
 */
package com.elnodor.presentation.auth

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import app.config.nav.DispatchLambda
import com.elnodor.AudioControlAction
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.TagEntity
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.deadlinks.DeadLinksViewModel
import com.elnodor.presentation.deadlinks.unwrapBoolean
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.reminders.DatePickedListener
import com.elnodor.presentation.todo.EditableBrainDumpTask
import com.elnodor.presentation.todo.TodoViewModelDelegate
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.BiometricAuthenticator
import app.settings.BiometricAvailability

// Runs one of several UI actions chosen by kind; what each argument holds depends on the kind.
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(private val pref: Any?, private val activity: Any?, private val promptInfo: Any?, private val errorMessage: Any?, private val kind: Int) : () -> Unit {

    /**
     * Takes errorMessage second rather than fourth; casting it to Any? makes the delegation
     * resolve to the primary constructor instead of back to this one.
     */
    constructor(pref: Any?, errorMessage: MutableState<*>, activity: MutableState<*>, promptInfo: MutableState<*>, kind: Int) :
        this(pref, activity, promptInfo, errorMessage as Any?, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Clearing first keeps an earlier failure from staying on screen while a new
                // attempt runs.
                val errorState = errorMessage as MutableState<String?>
                errorState.value = null
                val biometricAuthManager = pref as BiometricAuthenticator
                if (biometricAuthManager.getAvailability() == BiometricAvailability.AVAILABLE) {
                    // The StateValueSetter callback writes whatever value the authenticator passes
                    // straight into errorState.
                    biometricAuthManager.authenticate(activity as FragmentActivity, promptInfo as AudioControlAction, StateValueSetter(errorState))
                } else {
                    errorState.value = "Authentification biométrique non disponible"
                }
            }
            1 -> {
                // Adding to a Set ignores duplicates, so {"a"} + "a" stays {"a"}; the text state
                // and the boolean flag are reset either way.
                val tags = errorMessage as MutableState<Set<String>>
                tags.value = tags.value + (pref as String)
                (activity as MutableState<String>).value = ""
                (promptInfo as MutableState<Boolean>).value = false
            }
            // The selected ids are read at invoke time, then the boolean state is set to false.
            2 -> {
                (pref as DeadLinksViewModel)
                    .addLinksToCollection((activity as CollectionEntity).id, (promptInfo as State<Set<Int>>).value)
                (errorMessage as MutableState<Boolean>).value = false
            }
            3 -> {
                val link = activity as ShaarliLink
                // While the boolean state is true a tap toggles the link's selection; otherwise it
                // opens link.url with ACTION_VIEW through the Context in promptInfo.
                if (unwrapBoolean(errorMessage as State<Boolean>)) {
                    (pref as DeadLinksViewModel).toggleSelection(link.id)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                    (promptInfo as Context).startActivity(intent)
                }
            }
            // Kinds 4, 5 and 6 set a filter, then close the drawer; close is a suspend function,
            // so it runs in a coroutine launched on the given scope. Kind 4 filters by tag name, 5
            // by collection id, 6 by a plain string.
            4 -> {
                (pref as FeedViewModel).setTagFilter((activity as TagEntity).name)
                val drawerState = errorMessage as DrawerState
                (promptInfo as CoroutineScope).launch { drawerState.close() }
            }
            5 -> {
                (pref as FeedViewModel).setCollectionFilter((activity as CollectionEntity).id)
                val drawerState = errorMessage as DrawerState
                (promptInfo as CoroutineScope).launch { drawerState.close() }
            }
            6 -> {
                (pref as FeedViewModel).setTagFilter(activity as String)
                val drawerState = errorMessage as DrawerState
                (promptInfo as CoroutineScope).launch { drawerState.close() }
            }
            // Resets two booleans and the selected-id set, and clears the view model's
            // verification results.
            7 -> {
                (errorMessage as MutableState<Boolean>).value = false
                (pref as FeedViewModel).clearVerificationResults()
                (activity as MutableState<Boolean>).value = false
                (promptInfo as MutableState<Set<Int>>).value = emptySet()
            }
            // The text is written to the state before the delegate receives the task's localId and
            // the same text.
            8 -> {
                val text = pref as String
                (errorMessage as MutableState<String>).value = text
                (activity as TodoViewModelDelegate).invoke((promptInfo as EditableBrainDumpTask).localId, text)
            }
            9 -> {
                val context = pref as Context
                val task = activity as EditableBrainDumpTask
                val dueDate = task.dueDate
                val timeZoneId = promptInfo as String
                // Built before the dialog opens and handed to DatePickedListener together with the
                // calendar and time zone.
                val onDatePicked = DispatchLambda(11, errorMessage as TodoViewModelDelegate, task)
                // An unknown zone id yields GMT, as java.util.TimeZone does.
                val timeZone = TimeZone.getTimeZone(timeZoneId)
                val calendar = Calendar.getInstance(timeZone)
                // With no due date the calendar keeps the current time, so the dialog opens on
                // today's date in that zone.
                if (dueDate != null) {
                    calendar.timeInMillis = dueDate
                }
                // Calendar.MONTH is zero-based like the month DatePickerDialog expects, so a March
                // due date passes 2 unchanged.
                DatePickerDialog(
                    context,
                    DatePickedListener(context, calendar, timeZone, onDatePicked, 1),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            else -> {
                // Starts the intent the way the named trampoline type asks for
                val intent = promptInfo as Intent
                val launcher = activity as Activity
                // A null name throws NullPointerException before any dispatch; an unlisted name
                // throws IllegalArgumentException.
                val name = pref as String?
                if (name == null) {
                    throw NullPointerException("Name is null")
                }
                // ACTIVITY passes errorMessage as the options Bundle, which may be null; CALLBACK
                // sends a broadcast just like BROADCAST.
                when (name) {
                    "ACTIVITY" -> launcher.startActivity(intent, errorMessage as Bundle?)
                    "BROADCAST" -> launcher.sendBroadcast(intent)
                    "SERVICE" -> launcher.startService(intent)
                    "FOREGROUND_SERVICE" -> {
                        // startForegroundService exists only from API 26, so older devices fall
                        // back to startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            launcher.startForegroundService(intent)
                        } else {
                            launcher.startService(intent)
                        }
                    }
                    "CALLBACK" -> launcher.sendBroadcast(intent)
                    else -> throw IllegalArgumentException(
                        "No enum constant androidx.glance.appwidget.action.ActionTrampolineType.".plus(name)
                    )
                }
            }
        }
    }
}
