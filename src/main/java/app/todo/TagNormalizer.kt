/*
 * Two tag helpers: lowercase a match's first group, or prefix '#'.
 */
package app.todo

object TagNormalizer {
    val lowerCaseTag: (MatchResult) -> String = { m -> m.groupValues[1].lowercase() }
    val hashtagPrefix: (String) -> String = { t -> "#$t" }
}
