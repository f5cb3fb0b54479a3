// Stand-in for media3's package-private MediaSourceList as TaggedDispatcher's forwarding listener reads it: the event handler (j).
package o7

import l2.v

class m_2(@JvmField val j: v)
