package unnamed

/**
 * The byte pipe under [RingClient]: [send] writes one command to the ring's write
 * characteristic, [receive] suspends for the next chunk from its notify characteristic.
 * A chunk may hold several frames or part of one; [RingClient.receiveFrames] joins them.
 */
interface Transport {
    suspend fun send(data: ByteArray)

    suspend fun receive(): ByteArray
}
