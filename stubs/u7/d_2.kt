// Stand-in for Guava's Charsets as TaggedDispatcher reads it (UTF_8 under the name c).
package u7

import java.nio.charset.Charset

object d_2 {
    @JvmField
    val c: Charset = Charsets.UTF_8
}
