// Stand-in for Readability4J's cleanConditionally lambda (ArticleGrabber$cleanConditionally$1) as its inner isDataTable lambda reads the grabber it belongs to.
package readability

class ContentExtractor(@JvmField val grabber: Any?)
