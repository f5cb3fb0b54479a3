package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.json.JSONArray
import org.json.JSONObject

/** Unités proposées pour l'intervalle de répétition, comme parseCustomRecurrence les lit. */
private val customRepeatUnits = listOf("jour", "semaine", "mois", "an")

/**
 * Barre du dialog de répétition personnalisée : retour à gauche, Enregistrer à droite. Enregistrer
 * envoie la règle "CUSTOM:{json}" : interval et unit, les jours choisis pour la semaine ou le mois,
 * la date de début si elle est posée, et endMode "date" avec endDate quand une fin est choisie,
 * "jamais" sinon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CustomRepeatDialogTopBar(
    onBack: () -> Unit,
    interval: MutableState<String>,
    unit: MutableState<String>,
    startDate: MutableState<Long?>,
    endDate: MutableState<Long?>,
    selectedDays: MutableState<Set<Int>>,
    expanded: MutableState<Boolean>,
    onSave: (String?) -> Unit,
) {
    TopAppBar(
        title = { Text("Répétition personnalisée") },
        navigationIcon = {
            IconButton(onClick = onBack) { BackIconLambda() }
        },
        actions = {
            TextButton(onClick = {
                val json = JSONObject().apply {
                    put("interval", interval.value)
                    put("unit", unit.value)
                    if (unit.value == "semaine" || unit.value == "mois") {
                        put("daysOfWeek", JSONArray(selectedDays.value.sorted()))
                    }
                    startDate.value?.let { put("startDate", it.toString()) }
                    val end = endDate.value
                    put("endMode", if (end != null) "date" else "jamais")
                    if (end != null) put("endDate", end.toString())
                }
                onSave("CUSTOM:$json")
            }) { Text("Enregistrer") }
        }
    )
}

/**
 * Contenu du dialog de répétition personnalisée : l'intervalle et son unité (menu ouvert par
 * expanded), les jours de la semaine (weekDays, numérotés à partir de 1) ou du mois (monthDays)
 * selon l'unité, les dates de début et de fin posées, puis error s'il y en a une.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CustomRepeatDialogContent(
    interval: MutableState<String>,
    error: MutableState<String?>,
    unit: MutableState<String>,
    weekDays: List<String>,
    monthDays: List<Int>,
    startDate: MutableState<Long?>,
    endDate: MutableState<Long?>,
    selectedDays: MutableState<Set<Int>>,
    expanded: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Répéter tous les", style = MaterialTheme.typography.titleSmall)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = interval.value,
                onValueChange = { interval.value = it },
                modifier = Modifier.width(96.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Box {
                OutlinedButton(onClick = { expanded.value = true }) { Text(unit.value) }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    customRepeatUnits.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                unit.value = option
                                expanded.value = false
                            }
                        )
                    }
                }
            }
        }
        val days: List<Pair<Int, String>> = when (unit.value) {
            "semaine" -> weekDays.mapIndexed { index, label -> (index + 1) to label }
            "mois" -> monthDays.map { it to it.toString() }
            else -> emptyList()
        }
        if (days.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                days.forEach { (day, label) ->
                    val selected = day in selectedDays.value
                    FilterChip(
                        selected = selected,
                        onClick = {
                            selectedDays.value = if (selected) selectedDays.value - day else selectedDays.value + day
                        },
                        label = { Text(label) }
                    )
                }
            }
        }
        startDate.value?.let { Text("Début : " + formatDueDate("dd/MM/yyyy", it)) }
        endDate.value?.let { Text("Fin : " + formatDueDate("dd/MM/yyyy", it)) }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
