// Stand-in for Ktor's OutgoingContent (Ktor is not served): its headers (c), none unless a subclass has some.
package pa

import oa.n_2

abstract class d_2 {
    open fun c(): n_2 = n_2(emptyMap())
}
