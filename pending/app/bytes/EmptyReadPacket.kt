/*
 * A read packet over BufferChunk.EMPTY that marks itself locked on construction; the companion
 * holds one shared instance reporting zero bytes remaining.
 */
package app.bytes

import buffers.BufferChunk
import pools.ChunkPool

class EmptyReadPacket(
    head: BufferChunk,
    remaining: Long,
    pool: ChunkPool<BufferChunk>
) : PacketInput(head, remaining, pool) {
    init {
        if (!isLocked)
            isLocked = true
    }

    override fun toString(): String = "ByteReadPacket(${remaining} bytes remaining)"

    companion object {
        /** Shared packet without content. */
        @JvmField
        val Empty: EmptyReadPacket = EmptyReadPacket(BufferChunk.EMPTY, 0L, BufferChunk.EMPTY_POOL)
    }
}
