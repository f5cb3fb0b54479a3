/*
 * Builds the dashboard screen body as a composable that takes the scaffold's PaddingValues. It
 * shows a full-size LazyColumn with the header followed by four DashboardCard sections, each fed
 * from its own State. statsState feeds both the header and the reading-time card. Each selector
 * passed here must match the value type DashboardCard casts to, so swapping a selector or a state
 * breaks that cast at runtime.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.ContentType
import com.elnodor.presentation.dashboard.TagStat as TagCount
import com.elnodor.presentation.dashboard.ActivityPoint as MonthlyActivity
import app.ui.ComposableClassBridge

class RepositoryOwner(
    private val statsState: State<DashboardStats>,
    private val contentTypeState: State<Map<ContentType, Int>>,
    private val topTagsState: State<List<TagCount>>,
    private val readingHistoryState: State<List<MonthlyActivity>>
) : @Composable (PaddingValues) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // padding(padding) keeps the list clear of the scaffold's bars. contentPadding adds 16 dp
        // inside the scrolling area, and spacedBy adds 16 dp between items.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Statistiques principales
            item { DashboardHeader(statsState)(this) }

            // Statistiques de lecture
            item { DashboardCard(statsState, 0)(this) }

            // Répartition par type
            item { DashboardCard(contentTypeState, 1)(this) }

            // Tags populaires
            item { DashboardCard(topTagsState, 2)(this) }

            // Graphique d'activité
            item { DashboardCard(readingHistoryState, 3)(this) }
        }
    }
}
