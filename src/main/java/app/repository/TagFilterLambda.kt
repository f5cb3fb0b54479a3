package app.repository

// Builds one SQL condition per tag; the tag itself is bound as a parameter.
internal object TagFilterLambda : (String) -> String {
    /**
     * The tag text is ignored; each tag becomes one placeholder, bound separately.
     */
    override fun invoke(tag: String): String = "tags LIKE ?"
}
