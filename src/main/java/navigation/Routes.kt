package navigation

/** Routes of the app's navigation graph (app/nav/AppNavGraphLambda.kt). */
object Routes {
    /** The feed, unfiltered: the start destination of a logged-in session. */
    fun startRoute(): String = "feed?tag={tag}&collectionId={collectionId}"
}
