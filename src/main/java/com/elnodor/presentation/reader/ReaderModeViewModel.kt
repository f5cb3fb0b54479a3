/*
 * Holds reader state for one link, whose id comes from the saved-state key "linkId". Construction
 * starts loadArticle, which fills _readerState. Once that holds Success, convertToMarkdownAndSave
 * turns the article HTML into Markdown with the recursive Jsoup walker, stores it as the link's
 * description and reports through saveMarkdownState. The update methods persist each typography
 * choice and push it into the in-memory flow that settings mirrors.
 */
package com.elnodor.presentation.reader

import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.dao.LinkDao
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import reader.article.ArticleExtractor
import reader.article.ReaderFont
import reader.article.ReaderPreferences
import reader.article.ReaderSettings
import reader.article.ReaderTheme
import app.task.CoroutineTask

/**
 * ViewModel du mode Reader.
 */
@HiltViewModel
class ReaderModeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val linkDao: LinkDao,
    internal val articleExtractor: ArticleExtractor,
    private val readerPreferences: ReaderPreferences,
) : ViewModel() {

    /**
     * Falls back to -1 when the saved state has no "linkId", so a missing argument doesn't throw
     * here.
     */
    val linkId: Int = savedStateHandle["linkId"] ?: -1

    /**
     * Starts as Loading; internal rather than private so same-module code handed this view model
     * can write it, while observers get the read-only view below.
     */
    internal val _readerState = MutableStateFlow<ReaderState>(ReaderState.Loading)
    val readerState: StateFlow<ReaderState> = _readerState.asStateFlow()

    // Préférences de lecture (persistées dans ReaderPreferences / SharedPreferences)
    val settings: StateFlow<ReaderSettings> = readerPreferences.typography
        .stateIn(viewModelScope, SharingStarted.Eagerly, readerPreferences.typography.value)

    /**
     * Convertit le HTML en Markdown de manière asynchrone dans une coroutine.
     */
    suspend fun htmlToMarkdown(html: String): String {
        // Parsing and the tree walk are CPU work, so they run on the Default dispatcher; the trim
        // drops the leading newline that a first paragraph or heading adds.
        return kotlinx.coroutines.withContext(Dispatchers.Default) {
            val doc = Jsoup.parse(html)
            convertElementToMarkdown(doc.body()).trim()
        }
    }

    /**
     * Convertit récursivement un élément Jsoup en Markdown propre.
     * @param element L'élément à traiter.
     */
    fun convertElementToMarkdown(element: Element): String {
        // Each call returns its own untrimmed fragment; parents decide how to trim and wrap it.
        val sb = StringBuilder()

        val children = element.childNodes() as List<Node>

        for (node in children) {
            when (node) {
                is TextNode -> {
                    val raw = node.wholeText
                    // Un texte blanc ne laisse qu'un espace séparateur, s'il commence par un espace
                    // et que le texte produit ne se termine pas déjà par un espace ou un saut de ligne
                    if (!raw.isBlank()) {
                        // Non-blank text has its newlines turned into spaces and is trimmed, e.g.
                        // " a\nb " becomes "a b"; a space at either edge is kept as one space, so
                        // words stay apart from the inline markup around them.
                        val normalized = raw.replace('\n', ' ')
                        // Example: "<b>x</b> y" gives "**x**", then the text " y" adds one
                        // separator space, giving "**x** y"; a space already ending sb is not
                        // doubled.
                        if (normalized.first().isWhitespace() && sb.isNotEmpty() && !sb.endsWith(" ") && !sb.endsWith("\n")) {
                            sb.append(" ")
                        }
                        sb.append(normalized.trim())
                        if (normalized.last().isWhitespace()) sb.append(" ")
                    } else if (raw.startsWith(" ") && sb.isNotEmpty() && !sb.endsWith(" ") && !sb.endsWith("\n")) {
                        // Only a literal leading space counts, so whitespace-only text such as "\n
                        // " between block tags adds nothing.
                        sb.append(" ")
                    }
                }
                is Element -> {
                    val child = node
                    // Headings, figcaption, inline code and table cells use text(), which flattens
                    // nested markup, so a link inside an h2 keeps only its words.
                    when (child.tagName().lowercase()) {
                        "p" -> {
                            // Paragraph content keeps its inline markup through recursion and ends
                            // with the blank line Markdown needs between paragraphs.
                            sb.append("\n").append(convertElementToMarkdown(child)).append("\n\n")
                        }
                        "h1" -> sb.append("\n# ${child.text()}\n\n")
                        "h2" -> sb.append("\n## ${child.text()}\n\n")
                        "h3" -> sb.append("\n### ${child.text()}\n\n")
                        "h4" -> sb.append("\n#### ${child.text()}\n\n")
                        "h5" -> sb.append("\n##### ${child.text()}\n\n")
                        "h6" -> sb.append("\n###### ${child.text()}\n\n")
                        "strong", "b" -> {
                            // Inner text is trimmed so the markers hug the words: "<b> bold </b>"
                            // becomes "**bold**", with spacing supplied by neighbouring text
                            // nodes.
                            val text = convertElementToMarkdown(child).trim()
                            sb.append("**$text**")
                        }
                        "em", "i" -> {
                            val text = convertElementToMarkdown(child).trim()
                            sb.append("*$text*")
                        }
                        "br" -> sb.append("  \n")
                        "a" -> {
                            // A link is written only when both href and text are non-blank;
                            // otherwise the text is kept and the href dropped. An image-only link
                            // becomes "[![alt](src)](href)" because the image's Markdown is
                            // trimmed into the text.
                            val href = node.attr("href")
                            val text = convertElementToMarkdown(child).trim()
                            if (href.isNotBlank() && text.isNotBlank()) {
                                sb.append("[$text]($href)")
                            } else {
                                sb.append(text)
                            }
                        }
                        "ul" -> {
                            sb.append("\n")
                            // Only direct li children become items; any other child is skipped.
                            child.children().forEach { li ->
                                if (li.tagName().lowercase() == "li") {
                                    sb.append("- ").append(convertElementToMarkdown(li).trim()).append("\n")
                                }
                            }
                            sb.append("\n")
                        }
                        "ol" -> {
                            sb.append("\n")
                            // Numbering counts only li children and always starts at 1, so three
                            // items become "1.", "2.", "3.".
                            var idx = 1
                            child.children().forEach { li ->
                                if (li.tagName().lowercase() == "li") {
                                    sb.append("$idx. ").append(convertElementToMarkdown(li).trim()).append("\n")
                                    idx++
                                }
                            }
                            sb.append("\n")
                        }
                        "figure", "div", "span", "article", "main", "section" -> {
                            // These containers add no Markdown of their own; their children are
                            // spliced inline, and block spacing comes from the children's own
                            // newlines.
                            sb.append(convertElementToMarkdown(child))
                        }
                        "figcaption" -> {
                            sb.append("*${child.text()}*\n\n")
                        }
                        "hr" -> {
                            sb.append("\n---\n\n")
                        }
                        "img" -> {
                            val src = child.attr("src")
                            val alt = child.attr("alt").ifBlank { "image" }

                            if (src.isNotBlank()) {
                                sb.append("\n![$alt]($src)\n\n")
                            }
                        }
                        "blockquote" -> {
                            sb.append("\n")
                            // Content is trimmed first so no empty "> " lines lead or trail; a
                            // blank line inside still becomes a bare "> " line.
                            convertElementToMarkdown(child).trim().lineSequence().forEach { line ->
                                sb.append("> ").append(line).append("\n")
                            }
                            sb.append("\n")
                        }
                        "pre" -> {
                            sb.append("\n")
                            // Premier élément <code> contenu dans le bloc
                            val code = child.selectFirst("code")
                            val content = code?.text() ?: child.text()
                            // For the class "language-kotlin hljs" the match yields "kotlin" for
                            // the fence; with no match or no code element the fence stays bare.
                            val language = code?.className()?.let {
                                Pattern.compile("language-(\\w+)").matcher(it).let { m ->
                                    if (m.find()) m.group(1) else ""
                                }
                            } ?: ""
                            sb.append("```$language\n").append(content).append("\n```\n\n")
                        }
                        "code" -> {
                            // Ne traiter que si ce n'est pas déjà dans un 'pre'
                            if (child.parent()?.tagName()?.lowercase() != "pre") {
                                sb.append("`${child.text()}`")
                            }
                        }
                        "table" -> {
                            sb.append("\n")
                            child.select("tr").forEachIndexed { rowIndex, tr ->
                                val cols = tr.select("th, td")
                                sb.append("| ").append(cols.joinToString(" | ") { it.text().trim() }).append(" |\n")
                                if (rowIndex == 0) {
                                    // The first tr found is the header; the separator has one
                                    // "---" per cell of that row, e.g. two cells give "| --- | ---
                                    // |".
                                    sb.append("| ").append(cols.joinToString(" | ") { "---" }).append(" |\n")
                                }
                            }
                            sb.append("\n")
                        }
                        else -> sb.append(convertElementToMarkdown(child))
                    }
                }
            }
        }

        return sb.toString()
    }

    /**
     * Acts only when the current state is Success, and keeps using that snapshot even if the state
     * changes while the coroutine runs; otherwise it does nothing.
     */
    fun convertToMarkdownAndSave() {
        val state = _readerState.value
        if (state is ReaderState.Success) {
            viewModelScope.launch {
                val markdown = htmlToMarkdown(state.article.content)
                linkDao.updateDescription(linkId, markdown)
                _saveMarkdownState.value = ReaderSuccessState(markdown)
            }
        }
    }

    init {
        loadArticle()
    }

    /**
     * StateFlow skips equal values, and ReaderSuccessState is a data class, so saving identical
     * Markdown twice emits nothing new unless resetSaveState set Idle in between.
     */
    private val _saveMarkdownState =
        MutableStateFlow<ReaderStateBase>(ReaderStateIdle.INSTANCE)
    val saveMarkdownState: StateFlow<ReaderStateBase> = _saveMarkdownState.asStateFlow()

    fun loadArticle() {
        // CoroutineTask's case 6 holds the body: Loading first, then the stored article while it is
        // under seven days old, a note's own text, or a fresh extraction that is stored.
        viewModelScope.launch { CoroutineTask(this@ReaderModeViewModel, 6).invoke(this) }
    }

    fun resetSaveState() {
        _saveMarkdownState.value = ReaderStateIdle.INSTANCE
    }

    /**
     * Each update writes one key with apply(), which persists asynchronously, then replaces only
     * its own field in the in-memory typography value so settings emits at once.
     */
    fun updateFont(font: ReaderFont) {
        readerPreferences.prefs.edit().putString("font_family", font.name).apply()
        readerPreferences._typography.value = readerPreferences._typography.value.copy(fontFamily = font)
    }

    fun updateFontSize(size: Float) {
        readerPreferences.prefs.edit().putFloat("font_size", size).apply()
        // The stored float is the raw size; the in-memory copy converts it to sp, e.g. 18f becomes
        // 18.sp.
        readerPreferences._typography.value = readerPreferences._typography.value.copy(fontSize = size.sp)
    }

    fun updateLineSpacing(spacing: Float) {
        readerPreferences.prefs.edit().putFloat("line_spacing", spacing).apply()
        readerPreferences._typography.value = readerPreferences._typography.value.copy(lineHeight = spacing)
    }

    fun updateTheme(theme: ReaderTheme) {
        readerPreferences.prefs.edit().putString("theme", theme.name).apply()
        readerPreferences._typography.value = readerPreferences._typography.value.copy(theme = theme)
    }

    /**
     * The TTL works out to 604,800,000 ms: 7*24*60*60 is computed as the Int 604,800, and the
     * final 1000L makes the product a Long.
     */
    companion object {
        // Cache TTL: 7 days
        private const val CACHE_TTL_MS = 7 * 24 * 60 * 60 * 1000L
    }
}
