// Stand-in for media3's DrmSessionEventListener as TaggedDispatcher's merged forwarding listener implements it (the DRM session callbacks under obfuscated names).
package u2

import app.adapters.b0_2

interface l {
    fun w(i: Int, mediaPeriodId: b0_2?, exception: Exception)

    fun o(i: Int, mediaPeriodId: b0_2?, i2: Int)

    fun z(i: Int, mediaPeriodId: b0_2?)

    fun M(i: Int, mediaPeriodId: b0_2?)

    fun R(i: Int, mediaPeriodId: b0_2?)
}
