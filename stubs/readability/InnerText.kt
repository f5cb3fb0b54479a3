// Stand-in for Readability4J's (protected) ProcessorBase.getInnerText as the merged empty-paragraph check of app/config/nav/DispatchLambda2.kt calls it.
package readability

import org.jsoup.nodes.Element

/** The element's text, trimmed, with runs of whitespace made single spaces. */
fun innerText(grabber: ArticleGrabber, element: Element): String =
    element.text().trim().replace(Regex("\\s{2,}"), " ")
