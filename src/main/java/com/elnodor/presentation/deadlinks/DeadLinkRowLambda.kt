/*
 * Supplies the composable body for two uses from one class. Each constructor records its kind and
 * stores its arguments in loosely typed fields, and invoke casts them back according to that kind.
 * Kind 0 builds a DeadLinkItem whose action objects are bound to the view model and link. Kind 1
 * shows LinkDetailsView for the currently selected link. Callers rely on invoke reading each field
 * as the type their constructor stored.
 */
package com.elnodor.presentation.deadlinks

import app.config.nav.DispatchLambda2
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.auth.ActionDispatcher
import com.elnodor.presentation.feed.SetFlagAction
import com.elnodor.presentation.feed.UrlClickHandler
import com.elnodor.presentation.feed.ValueForwardingCallback
import com.elnodor.presentation.feed.LinkDetailsView as linkDetailsView
import app.nav.NavActions

// Content of a dead-link row (kind 0) or of the feed's link-details panel (kind 1);
// both kinds keep their captured values in the same fields.
class DeadLinkRowLambda {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the details
     * panel.
     */
    private val kind: Int
    /**
     * Holds a ShaarliLink for kind 0 and a MutableState of the selected link for kind 1.
     */
    private val link: Any?
    private val swipeAction: Any?
    private val navActions: Function<*>
    private val linkState: Any?
    private val context: Context
    /**
     * Typed as State so both a Set<Int> state and a MutableIntState can be stored here.
     */
    private val selection: State<*>
    private val viewModel: Any?
    private val feedback: Any?

    constructor(
        link: ShaarliLink,
        swipeAction: SwipeAction?,
        navActions: NavActions,
        linkState: State<Boolean>,
        selection: State<Set<Int>>,
        viewModel: DeadLinksViewModel,
        context: Context,
        feedback: HapticFeedback
    ) {
        kind = 0
        this.link = link
        this.swipeAction = swipeAction
        this.navActions = navActions
        this.linkState = linkState
        this.selection = selection
        this.viewModel = viewModel
        this.context = context
        this.feedback = feedback
    }

    constructor(
        selectedLink: MutableState<ShaarliLink?>,
        onDetailAction: Function1<*, *>,
        onSecondaryDetailAction: Function1<*, *>,
        onOpenLink: Function1<*, *>,
        context: Context,
        actionIndex: MutableIntState,
        actionTarget: MutableState<*>,
        actionVisible: MutableState<*>
    ) {
        kind = 1
        this.link = selectedLink
        this.swipeAction = onDetailAction
        this.navActions = onSecondaryDetailAction
        this.linkState = onOpenLink
        this.context = context
        this.selection = actionIndex
        this.viewModel = actionTarget
        this.feedback = actionVisible
    }

    @Composable
    operator fun invoke(scope: Any) {
        // Each cast below succeeds only when the fields came from the matching constructor,
        // otherwise it throws ClassCastException.
        when (kind) {
            0 -> {
                val link = this.link as ShaarliLink
                val linkState = this.linkState as State<Boolean>
                val viewModel = this.viewModel as DeadLinksViewModel
                val feedback = this.feedback as HapticFeedback
                // True when the link's id is in the selection set, so an empty set marks no row.
                val isSelected = (selection.value as Set<Any?>).contains(link.id)
                // Each callback object here is built anew on every recomposition, bound to this
                // link and view model.
                DeadLinkItem(
                    link = link,
                    isSelected = unwrapBoolean(linkState),
                    isChecking = isSelected,
                    status = swipeAction as LinkCheckResult?,
                    authState = ActionDispatcher(viewModel, link, context, linkState, 3),
                    longPress = LongPressToggleAction(feedback, viewModel, link),
                    open = LinkOpenOrRestoreState(context, 0),
                    callbacks = navActions as NavActions,
                    actions = DeadLinkActions(viewModel, link, 0),
                    retry = DispatchLambda2(viewModel, 3)
                )
            }
            else -> {
                val selectedLink = this.link as MutableState<ShaarliLink?>
                val value = selectedLink.value
                // With no selected link, the panel is omitted entirely.
                if (value != null) {
                    val onDetailAction = swipeAction as Function1<*, *>
                    val onOpenLink = linkState as Function1<*, *>
                    val actionIndex = selection as MutableIntState
                    val actionTarget = viewModel as MutableState<*>
                    val actionVisible = feedback as MutableState<*>
                    // Remembered per selectedLink state, so the dismiss callback keeps its
                    // identity across recompositions.
                    val onDismiss = remember(selectedLink) { SetFlagAction(selectedLink as MutableState<Boolean?>, 1) }
                    // Not remembered, since it captures the current link value and must follow
                    // selection changes.
                    val onOpen = UrlClickHandler(value, onOpenLink as (Any?) -> Any?, context, selectedLink as MutableState<Boolean>, 3)
                    val onAction = remember(onDetailAction) { ValueForwardingCallback(onDetailAction as (Any?) -> Unit, 0) }
                    val onPendingAction = androidx.navigation.s_2(value, actionIndex, actionTarget, actionVisible, 5)
                    // Recreated only when a different secondary callback is passed in.
                    val onSecondaryAction = remember(navActions) {
                        ValueForwardingCallback(navActions as (Any?) -> Unit, 1)
                    }
                    // The pending-action callback is cast to take a ShaarliLink, the form this
                    // call passes it in.
                    linkDetailsView(value, onDismiss, onOpen, onAction, onPendingAction as (ShaarliLink) -> Unit, onSecondaryAction)
                }
            }
        }
    }
}
