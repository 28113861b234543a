package unnamed

/** How an event sync ([RingClient.syncEvents]) ended. */
enum class SyncResult { DRAINED, STALLED, BUFFER_FULL, PASS_LIMIT }

/** The end of an event sync and the cursor it reached (the start cursor when nothing was read). */
class EventResult(val result: SyncResult, val cursor: Long)

/** One event frame (tag 65 and up) with its u32 timestamp in seconds. */
class EventRecord(val packet: Packet, val timestamp: Long)

/** The events kept from one pass: requested from [start]; [next] is the cursor after them. */
class EventBatch(val start: Long, val records: List<EventRecord>, val next: Long)

/** Counts passes in a row that moved the cursor but found the ring nearly empty. */
class DrainTracker {
    var idlePasses = 0
}

enum class DrainStep { CONTINUE, DRAINED, STALLED }

/** Writes [value] as an unsigned 32-bit little-endian number at [offset] of [into]. */
fun writeUInt32(offset: Int, value: Long, into: ByteArray) {
    for (k in 0 until 4) into[offset + k] = ((value shr (8 * k)) and 255L).toByte()
}

/** Reads an unsigned 32-bit little-endian number at [offset] of [from]. */
fun readUInt32(offset: Int, from: ByteArray): Long {
    var value = 0L
    for (k in 0 until 4) value = value or ((from[offset + k].toLong() and 255L) shl (8 * k))
    return value
}
