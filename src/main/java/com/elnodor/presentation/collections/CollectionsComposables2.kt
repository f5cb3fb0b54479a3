/*
 * Fixed composable slot contents, kept as object fields so one instance of each is reused.
 */
package com.elnodor.presentation.collections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * More shared contents of the collections screen: the collection card's menu entries, the delete
 * confirmation button and the top bar's back icon.
 */
object CollectionsComposables2 {
    val firstMenuItemText: @Composable () -> Unit = { Text("Modifier") }

    /**
     * The delete menu entry and confirmButtonContent show the same word but are separate lambdas.
     */
    val secondMenuItemText: @Composable () -> Unit = { Text("Supprimer") }

    val confirmButtonContent: @Composable () -> Unit = { Text("Supprimer") }

    val iconContent: @Composable () -> Unit = BackArrowIconContent
}
