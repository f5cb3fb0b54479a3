// Stand-in for media3's MediaSource.MediaPeriodId under the names TaggedDispatcher's merged forwarding listener uses: period uid (a), window sequence number (d), copyWithPeriodUid (a(uid)).
package app.adapters

class b0_2(@JvmField val a: Any, @JvmField val d: Long) {
    fun a(newPeriodUid: Any): b0_2 = if (a == newPeriodUid) this else b0_2(newPeriodUid, d)
}
