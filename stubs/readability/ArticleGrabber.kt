// Stand-in for Readability4J's ArticleGrabber as the merged lambdas of app/config/nav/DispatchLambda2.kt read it: the (protected) flags of elements marked as data tables.
package readability

import org.jsoup.nodes.Element

class ArticleGrabber {
    /** Whether each element already looked at is a data table. */
    @JvmField
    val dataTableFlags: HashMap<Element, Boolean> = HashMap()
}
