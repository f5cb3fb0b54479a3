// Stand-in for kotlinx.coroutines' ChannelResult.Failed: the boxed result of a tryReceive or trySend that got nothing through.
package uc

open class m_2 {
    override fun toString(): String = "Failed"
}
