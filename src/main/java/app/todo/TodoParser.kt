package app.todo

import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.domain.model.SubTask
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class TodoParser {

    private val hashTagRegex = Regex("#([a-zA-Z0-9_-]+)")
    /**
     * Matched on trimmed lines, so an indented subtask line also matches; because the first match
     * wins, a subtask becomes the title when no main line comes before it.
     */
    private val checkboxLineRegex = Regex("-\\s*\\[( |x|X)]\\s*(.+)")
    /**
     * Needs two or more leading spaces before the dash, and runs on untrimmed lines.
     */
    private val subtaskLineRegex = Regex("^\\s{2,}-\\s*\\[( |x|X)]\\s*(.+)")
    private val dueDateRegex = Regex("📅\\s*\\*\\*Échéance\\s*:\\*\\*\\s*([^\\n\\r]+)")
    private val groupRegex = Regex("🏷️\\s*\\*\\*Groupe\\s*:\\*\\*\\s*([^\\n\\r]+)")

    /**
     * Parse un LinkEntity en ParsedTodoFromShaarli. Retourne null si ce n'est pas une todo.
     *
     * Heuristique de detection : tag `todo` OU prefixe `note://todo-`.
     */
    fun parse(link: LinkEntity): ParsedTodoFromShaarli? {
        val isTodoUrl = link.url.startsWith("note://todo-", ignoreCase = true)
        val hasTodoTag = link.tags.any { it.equals("todo", ignoreCase = true) }
        if (!isTodoUrl && !hasTodoTag) return null

        val rawDesc = link.description

        val lines = rawDesc.lines()

        // 1. Titre / contenu principal (première ligne de la forme) : "- [ ] texte"
        val mainLine = lines.firstOrNull { checkboxLineRegex.matches(it.trim()) }
        val mainMatch = mainLine?.let { checkboxLineRegex.find(it.trim()) }
        val isDoneFromLine = mainMatch?.groupValues?.getOrNull(1)?.equals("x", ignoreCase = true) == true
        val mainText = mainMatch?.groupValues?.getOrNull(2)?.trim().orEmpty()
        // Hashtags du texte principal, ajoutés aux tags puis retirés du titre
        val codeTagsFound = hashTagRegex.findAll(mainText).map { it.groupValues[1].lowercase() }.toList()
        // Example: '- [ ] Buy milk #shop' gives title 'Buy milk' and tag 'shop'; if nothing is
        // left, the link title is used, then 'Tâche'.
        val title = mainText
            .replace(hashTagRegex, "")
            .trim()
            .ifBlank { link.title.ifBlank { "Tâche" } }

        // 2. Date d'échéance
        val dueMatch = dueDateRegex.find(rawDesc)?.groupValues?.getOrNull(1)?.trim()
        // 'aucune' and '-' mean no date; otherwise an ISO instant is tried first, then an ISO date
        // at midnight in the system zone, and text that neither parses gives null.
        val dueDate = dueMatch
            ?.takeIf { it.isNotBlank() && !it.equals("aucune", ignoreCase = true) && it != "-" }
            ?.let { raw ->
                try {
                    Instant.parse(raw).toEpochMilli()
                } catch (e: Exception) {
                    try {
                        LocalDate.parse(raw, DateTimeFormatter.ISO_DATE)
                            .atStartOfDay(ZoneId.systemDefault())
                            .toInstant()
                            .toEpochMilli()
                    } catch (e: Exception) {
                        null
                    }
                }
            }

        val groupMatch = groupRegex.find(rawDesc)?.groupValues?.getOrNull(1)?.trim()
        // A blank value or 'aucun' means no group.
        val groupName = groupMatch?.takeIf { it.isNotBlank() && !it.equals("aucun", ignoreCase = true) }

        // 3. Sous-tâches
        val subtasks = ArrayList<SubTask>()
        lines.forEach { line ->
            val subMatch = subtaskLineRegex.find(line)
            // Subtask hashtags are removed but, unlike the main line's, not added to tags;
            // subtasks left empty are dropped.
            if (subMatch != null) {
                val done = subMatch.groupValues[1].equals("x", ignoreCase = true)
                val content = subMatch.groupValues[2]
                    .replace(hashTagRegex, "")
                    .trim()
                if (content.isNotEmpty()) {
                    subtasks.add(SubTask(content = content, isDone = done))
                }
            }
        }

        // 4. Tags (sans `todo` ni `brain-dump`), plus les hashtags du texte principal, en minuscules et sans doublons
        val cleanTags = (link.tags
            .filter { !it.equals("todo", ignoreCase = true) && !it.equals("brain-dump", ignoreCase = true) } + codeTagsFound)
            .map { it.lowercase() }
            .distinct()

        return ParsedTodoFromShaarli(
            shaarliLinkUrl = link.url,
            content = title,
            isDone = isDoneFromLine,
            dueDate = dueDate,
            tags = cleanTags,
            groupName = groupName,
            subtasks = subtasks
        )
    }
}
