/*
 * Serves two unrelated jobs, chosen by how it is built and called. As a composable, caseIndex 0
 * draws a navigation button that either runs the exit-selection action or opens the drawer, and
 * any other index draws a TopAppBar. The second invoke overload instead reads a ZIP extended
 * timestamp extra field from a BufferedSource and stores the times in LongRef holders. All five
 * fields are untyped, so each path casts them, and a mismatched construction fails with
 * ClassCastException.
 */
package com.elnodor.presentation.feed

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.nav.NavCallbacks
import browserbar.TitleContent
import com.elnodor.presentation.add.NavigationIconContent
import com.elnodor.presentation.auth.ActionsContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.BufferedSource
import java.io.IOException
import kotlin.jvm.internal.Ref
import com.elnodor.presentation.feed.readFlag as isSelectionMode
import com.elnodor.presentation.feed.StateToggleAction as ExitSelectionAction
import app.ui.ComposableClassBridge

internal class FeedTopBarLambda(
    private val primaryState: Any?,
    private val secondaryState: Any?,
    private val payload: Any?,
    private val drawerState: Any?,
    private val caseIndex: Int
) : @Composable () -> Unit, ComposableClassBridge.Of0 {

    /**
     * Builds the top-bar variant: navCallbacks goes into the drawerState slot and caseIndex is
     * fixed at 2, so invoke takes the else branch.
     */
    constructor(
        payload: String,
        primaryState: MutableState<*>,
        navCallbacks: NavCallbacks,
        secondaryState: MutableState<*>
    ) : this(primaryState, secondaryState, payload, navCallbacks, 2)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val selectionState = primaryState as MutableState<*>
                val otherState = secondaryState as MutableState<*>
                if (isSelectionMode(selectionState)) {
                    // Keying remember on both states reuses one click action until either state
                    // object changes.
                    val onClick = remember(selectionState, otherState) {
                        ExitSelectionAction(selectionState, otherState, 0)
                    }
                    IconButton(onClick = onClick, content = ExitSelectionIcon)
                } else {
                    val scope = payload as CoroutineScope
                    val drawer = drawerState as DrawerState
                    // drawer.open() suspends while it animates, so it must run in a coroutine
                    // launched from the captured scope.
                    IconButton(
                        onClick = { scope.launch { drawer.open() } },
                        content = MenuIconLambda
                    )
                }
            }
            else -> {
                val text = payload as String
                val textState = primaryState as MutableState<*>
                val navCallbacks = drawerState as NavCallbacks
                val actionState = secondaryState as MutableState<*>
                TopAppBar(
                    title = TitleContent(textState, text),
                    navigationIcon = NavigationIconContent(navCallbacks, 18),
                    actions = ActionsContent(actionState, 3)
                )
            }
        }
    }

    /**
     * Expects primaryState to be a source positioned at the field's data; any other headerId is
     * ignored without reading a byte.
     */
    operator fun invoke(headerId: Int, dataSize: Long) {
        val source = primaryState as BufferedSource
        // 0x5455: extended timestamp extra field
        if (headerId == 21589) {
            // Counts the bytes needed: one flag byte, plus four for each timestamp the flags
            // announce.
            var requiredSize = 1L
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            val flags = source.readByte().toInt()
            val hasModified = (flags and 1) == 1
            val hasAccessed = (flags and 2) == 2
            val hasCreated = (flags and 4) == 4
            if (hasModified) {
                requiredSize = 5L
            }
            if (hasAccessed) {
                requiredSize += 4L
            }
            // The created timestamp's four bytes are added only in this check. For example, flags
            // 7 need 1+4+4+4 = 13 bytes, so a dataSize of 9 throws.
            if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            // Each timestamp is a little-endian 32-bit count of seconds, turned into milliseconds.
            // Reads follow the flag order modified, accessed, created.
            if (hasModified) {
                (secondaryState as Ref.LongRef).element = source.readIntLe() * 1000L
            }
            if (hasAccessed) {
                (payload as Ref.LongRef).element = source.readIntLe() * 1000L
            }
            if (hasCreated) {
                (drawerState as Ref.LongRef).element = source.readIntLe() * 1000L
            }
        }
    }
}
