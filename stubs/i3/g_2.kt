// Stand-in for media3's BinarySearchSeeker.TimestampSeeker as TaggedDispatcher's merged PS SCR seeker implements it (searchForTimestamp and onSeekFinished under the names j and k).
package i3

interface g_2 {
    fun j(m: m_2, timeUs: Long): f_2

    fun k()
}
