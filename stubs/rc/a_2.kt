// Stand-in for the comparison of two time marks that MultiCaseLambda's merged Glance session-timeout update calls (under the name rc.a_2.c).
package rc

object a_2 {
    /** Negative when a is before b, zero when equal, positive after. */
    fun c(a: Long, b: Long): Int = a.compareTo(b)
}
