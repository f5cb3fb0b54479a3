package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.elnodor.StateSetterAction
import com.elnodor.presentation.dashboard.DashboardRowLambda
import composehelpers.ComposeNodeHelper
import kotlin.jvm.internal.Lambda

/** Scaffold content of the collections screen: a spinner while loading, an empty view, or the collection grid. */
class CollectionsScreenContent(
    val createDialogVisible: MutableState<Boolean>,
    val collections: State<List<CollectionUiModel>>,
    val navigator: DashboardRowLambda,
    val selectedCollection: MutableState<CollectionUiModel?>,
    val editState: MutableState<CollectionUiModel?>,
    val isLoading: State<Boolean>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var composerLocal = changed
        // When the caller left the paddingValues bits unset, the composer is asked directly: 4
        // marks it as changed and 2 as unchanged.
        if ((changed and 0xe) == 0) {
            val flagsChanged = if (composer.changed(paddingValues)) 4 else 2
            composerLocal = composerLocal or flagsChanged
        }
        // The whole body runs unless the composer is skipping and no parameter is marked changed.
        // In that case the else branch keeps the earlier output.
        if ((composerLocal and 0x5b) != 18 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    311657699, composerLocal, -1,
                    "com.elnodor.presentation.collections.CollectionsScreen.<anonymous>.<anonymous> (CollectionsScreen.kt:97)"
                )
            }
            val modifier = Modifier.padding(paddingValues).fillMaxSize()
            composer.startReplaceableGroup(733328855)
            val measurePolicy: MeasurePolicy =
                ComposeNodeHelper.rememberBoxPolicy(Alignment.Companion, false, composer, 0, -1323940314)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = LayoutKt.modifierMaterializerOf(modifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.constructor_impl(composer)
            val setCompositeKeyHash = ComposeNodeHelper.setNodeProperties(
                ComposeUiNode.Companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap
            )
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, so an unchanged node is not rewritten.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(
                    currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash
                )
            }
            ComposeNodeHelper.materializeModifier(
                0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585
            )
            val boxScope: BoxScope = BoxScopeInstance
            // Loading takes priority: the spinner shows even when a collection list is already
            // present. Otherwise an empty list and a filled list give two separate views.
            if (isLoading.value) {
                // Each branch opens its own group with a distinct key. Switching between spinner,
                // empty view and grid therefore replaces the slots instead of reusing them.
                composer.startReplaceableGroup(-1997631096)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                    with(boxScope) { Modifier.align(Alignment.Center) },
                    MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(),
                    0.0f, 0L, 0, composer, 0, 28
                )
                composer.endReplaceableGroup()
            } else {
                val collections = this.collections
                if (collections.value.isEmpty()) {
                    composer.startReplaceableGroup(-1997630840)
                    composer.startReplaceableGroup(768637704)
                    val createDialogVisible = this.createDialogVisible
                    val stateChanged = composer.changed(createDialogVisible)
                    var remembered = composer.rememberedValue()
                    // The click action is rebuilt only when the dialog-state object changes or
                    // nothing is remembered yet. On other recompositions the same instance is
                    // passed down.
                    if (stateChanged || remembered == Composer.Empty) {
                        remembered = StateSetterAction(createDialogVisible, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val onCreateClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    CollectionsComposables.EmptyCollectionsView(
                        onCreateClick = onCreateClick,
                        composer = composer,
                        changed = 0
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1997630729)
                    // The grid fits as many columns of at least 160 dp as it can. For example, 400
                    // dp of width with 16 dp spacing gives 2 columns, because 3 × 160 + 2 × 16 =
                    // 512 is too wide.
                    val columns = GridCells.Adaptive(Dp(160f))
                    val spacing = 16f
                    val gridModifier = Modifier.padding(Dp(spacing))
                    val horizontalArrangement = Arrangement.spacedBy(Dp(spacing))
                    val verticalArrangement =
                        androidx.compose.foundation.text.a_2.g(spacing, Arrangement, composer, 768638101)
                    // The grid content builder is remembered against these four captures.
                    // navigator is compared by instance, and a change to any of them rebuilds the
                    // builder.
                    var contentChanged = composer.changed(collections)
                    val navigator = this.navigator
                    contentChanged = contentChanged or composer.changedInstance(navigator)
                    val selectedCollection = this.selectedCollection
                    contentChanged = contentChanged or composer.changed(selectedCollection)
                    val editState = this.editState
                    contentChanged = contentChanged or composer.changed(editState)
                    var remembered = composer.rememberedValue()
                    if (contentChanged || remembered == Composer.Empty) {
                        val builder = androidx.navigation.s_2(collections, navigator, selectedCollection, editState, 2)
                        composer.updateRememberedValue(builder)
                        remembered = builder
                    }
                    val content = remembered as (LazyGridScope) -> Unit
                    composer.endReplaceableGroup()
                    LazyGridDslKt.LazyVerticalGrid(
                        columns, gridModifier, null, null, false, verticalArrangement, horizontalArrangement, null,
                        false, content, composer, 1769520, 412
                    )
                    composer.endReplaceableGroup()
                }
            }
            // This pairs with the traceEventStart above, so trace events stay balanced.
            if (androidx.compose.foundation.text.a_2.B(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
