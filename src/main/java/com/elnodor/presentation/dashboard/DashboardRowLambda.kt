package com.elnodor.presentation.dashboard

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle as GlanceTextStyle
import androidx.navigation.NavController
import com.elnodor.presentation.add.ItemKeyLambda
import com.elnodor.presentation.todo.EditTodoDialogUiState
import com.elnodor.presentation.todo.TodoScreenContents as TodoScreenComposables
import app.glance.RecentLinksLambda
import app.glance.RecentLinksRowLambda
import androidx.glance.layout.Row
import androidx.navigation.NavOptionsBuilder
import app.glance.WidgetLink
import nav.LinksRoute
import app.nav.NavRouteBuilder
import java.net.URL
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DashboardRowLambda(
    private val captured: Any?,
    private val caseIndex: Int,
) {
    /**
     * Only cases 2 and 3 read p1 to p3, and the other cases ignore them.
     */
    @Composable operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val vm = captured as DashboardViewModel
                IconButton(onClick = { vm.refreshStats() }, content = DashboardScreenComposables.refreshIcon)
            }
            1 -> {
                IconButton(onClick = captured as () -> Unit, content = TodoScreenComposables.actionIcon)
            }
            2 -> {
                // Case 2 works as a text-field decoration box: the hint shows only while the
                // content is empty, and innerTextField is still called every time because it draws
                // the editable field itself.
                val innerTextField = p1 as @Composable () -> Unit
                val state = captured as EditTodoDialogUiState
                if (state.content.isEmpty()) Text("Nom de la tâche", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleLarge)
                innerTextField.invoke()
            }
            3 -> {
                // The arguments must arrive as Long, Boolean and String in that order, or the
                // casts throw ClassCastException.
                val id = p1 as Long; val isCustom = p2 as Boolean; val collectionName = p3 as String
                openCollection(id, isCustom, collectionName)
            }
            4 -> {
                val item = captured as WidgetLink
                val urlLower = item.url.lowercase()
                // Conditions are tested in order and the first match picks the emoji. They match
                // substrings anywhere in the lowercased URL, so a path can match as well as a
                // host.
                val icon = when {
                    urlLower.contains("youtube.com") || urlLower.contains("youtu.be") || urlLower.contains("vimeo") -> "📹"
                    urlLower.contains("github.com") || urlLower.contains("gitlab.com") -> "🛠️"
                    urlLower.contains("spotify") || urlLower.contains("deezer") -> "🎵"
                    urlLower.contains("twitter.com") || urlLower.contains("x.com") || urlLower.contains("mastodon") -> "💬"
                    urlLower.endsWith(".pdf") -> "📄"
                    else -> "📄"
                }
                GlanceText(text = "$icon ${item.title}", style = GlanceTextStyle(color = GlanceTheme.colors.onSurface, fontSize = 14.sp, fontWeight = GlanceFontWeight.Medium), maxLines = 1)
                // Falls back to the host without "www.", or the raw URL when it cannot be parsed
                val domain = item.siteName ?: try { URL(item.url).host.removePrefix("www.") } catch (e: Exception) { item.url }
                // diff is in milliseconds and each unit truncates: 5 400 000 gives mins 90 and
                // hours 1, so the label reads il y a 1h, and ten days reads il y a 1sem. A
                // createdAt in the future makes diff negative, which shows à l'instant.
                val now = System.currentTimeMillis(); val diff = now - item.createdAt
                val mins = diff / 60_000; val hours = diff / 3_600_000; val days = diff / 86_400_000
                val timeStr = when { mins < 1 -> "à l'instant"; mins < 60 -> "il y a ${mins}min"; hours < 24 -> "il y a ${hours}h"; days < 7 -> "il y a ${days}j"; else -> "il y a ${days/7}sem" }
                GlanceText(text = "$domain · $timeStr", style = GlanceTextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 11.sp), maxLines = 1)
            }
            else -> {
                // In the default case captured is the link list. A header row comes first, then
                // either the empty-state box or a lazy column whose items ItemKeyLambda emits with
                // case 21.
                val items = captured as List<Any?>
                Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { with(RecentLinksRowLambda) { invoke() } }
                Spacer(GlanceModifier.height(8.dp))
                if (items.isEmpty()) Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center, content = RecentLinksLambda.emptyLambda)
                else LazyColumn(modifier = GlanceModifier.fillMaxSize(), content = { ItemKeyLambda(items, 21)(this) })
            }
        }
        return Unit
    }

    /**
     * Case 3 outside composition, for click handlers: captured must be the NavController. Custom
     * collections are routed by name and all others by id.
     */
    fun openCollection(id: Long, isCustom: Boolean, collectionName: String) {
        // Calling this on an instance whose captured value is not a NavController throws
        // ClassCastException.
        val navController = captured as NavController
        val routeId = if (isCustom) LinksRoute.createRoute(collectionName) else LinksRoute.createRoute(id = id)
        navController.navigate(routeId, NavRouteBuilder.NAV_ARG_COLLECTION as NavOptionsBuilder.() -> Unit)
    }
}
