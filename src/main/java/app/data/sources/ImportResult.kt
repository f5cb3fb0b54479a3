/*
 * Carries two counts and a list of error message strings as one immutable value.
 */
package app.data.sources

data class ImportResult(
    val importedCount: Int,
    val skippedCount: Int,
    val errors: List<String>
)
