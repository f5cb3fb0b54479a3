package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * Contenus composables partagés que TodoComposables, TodoDetailComposables et
 * TodoScreenComposables enveloppent (blockI à blockZ). Le premier commit nomme ces blocs sans leur
 * corps : chacun ne dessine rien tant que son contenu n'est pas connu.
 */
object TodoContentBlocks {
    @JvmField
    val blockI: @Composable () -> Unit = {}

    @JvmField
    val blockJ: @Composable () -> Unit = {}

    @JvmField
    val blockK: @Composable () -> Unit = {}

    @JvmField
    val blockL: @Composable () -> Unit = {}

    @JvmField
    val blockM: @Composable () -> Unit = {}

    @JvmField
    val blockN: @Composable () -> Unit = {}

    @JvmField
    val blockO: @Composable () -> Unit = {}

    @JvmField
    val blockP: @Composable () -> Unit = {}

    @JvmField
    val blockQ: @Composable () -> Unit = {}

    @JvmField
    val blockR: @Composable () -> Unit = {}

    @JvmField
    val blockS: @Composable () -> Unit = {}

    @JvmField
    val blockT: @Composable () -> Unit = {}

    @JvmField
    val blockU: @Composable () -> Unit = {}

    @JvmField
    val blockV: @Composable () -> Unit = {}

    @JvmField
    val blockW: @Composable () -> Unit = {}

    @JvmField
    val blockX: @Composable () -> Unit = {}

    @JvmField
    val blockY: @Composable () -> Unit = {}

    @JvmField
    val blockZ: @Composable () -> Unit = {}
}

/**
 * Contenus composables des dialogues de l'écran des tâches (dialogI à dialogR), enveloppés par
 * TodoComposables et TodoScreenComposables. Comme pour TodoContentBlocks, le premier commit ne
 * donne pas leur corps : chacun ne dessine rien.
 */
object TodoDialogContent {
    @JvmField
    val dialogI: @Composable () -> Unit = {}

    @JvmField
    val dialogJ: @Composable () -> Unit = {}

    @JvmField
    val dialogK: @Composable () -> Unit = {}

    @JvmField
    val dialogL: @Composable () -> Unit = {}

    @JvmField
    val dialogM: @Composable () -> Unit = {}

    @JvmField
    val dialogN: @Composable () -> Unit = {}

    @JvmField
    val dialogO: @Composable () -> Unit = {}

    @JvmField
    val dialogP: @Composable () -> Unit = {}

    @JvmField
    val dialogQ: @Composable () -> Unit = {}

    @JvmField
    val dialogR: @Composable () -> Unit = {}
}

/** Icône « Nouvelle tâche » (AddIcon) comme objet composable, pour TodoScreenComposables. */
internal object AddIconLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    /**
     * As a Kotlin object this wrapper exists once. It can be passed both where a plain composable
     * lambda is expected and where a ComposableClassBridge.Of0 is expected.
     */
    @Composable
    override fun invoke() = AddIcon()
}

/** Icône de coche décorative (CheckIcon) comme objet composable. */
internal object CheckIconLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    /**
     * Same single-instance wrapper pattern as AddIconLambda, here around CheckIcon.
     */
    @Composable
    override fun invoke() = CheckIcon()
}

/** Icône de dossier décorative (FolderIcon) comme objet composable. */
internal object FolderIconLambda2 : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() = FolderIcon()
}

/** Libellé « Nouvelle tâche » (NewTaskLabel) comme objet composable. */
internal object NewTaskLabelContent : @Composable () -> Unit, ComposableClassBridge.Of0 {
    /**
     * Delegates straight to NewTaskLabel, so the label's text and style are decided there.
     */
    @Composable
    override fun invoke() = NewTaskLabel()
}

/** Actions de clic partagées de la feuille date et heure. */
internal object TodoScreenActions {
    /**
     * « Date d'échéance » : le calendrier est déjà affiché sous les actions, le clic ne change
     * rien.
     */
    val dueDateClick: () -> Unit = {}
}

/** Libellé du champ titre d'une tâche détectée. */
internal val TaskTitleLabel: @Composable () -> Unit = { Text("Titre") }

/** Icône de tête du champ groupe d'une tâche détectée ; décorative. */
internal val TaskGroupIcon: @Composable () -> Unit = { FolderIcon() }

/** Contenu du bouton qui ouvre le choix de l'échéance. */
internal val SetDueDateButtonContent: @Composable RowScope.() -> Unit = { Text("Échéance") }

/** Contenu du bouton qui retire l'échéance. */
internal val ClearDueDateButtonContent: @Composable RowScope.() -> Unit = { Text("Retirer") }
