/*
 * Talks to a ring over a byte Transport, where every message is a frame of one tag byte, one
 * length byte and up to 255 payload bytes. Each request builds such a frame and goes through
 * exchange, which calls sendCommand to discard buffered input and then pulls parsed packets from
 * receiveFrames until a matcher accepts one or the timeout passes. receiveFrames and sendCommand
 * share the partial-frame bytes in buffer and the pendingPackets queue. Because every send clears
 * that shared state, requests must run one at a time, or a reply to an earlier request can be
 * lost.
 */
package unnamed

import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.LiveBeat as Reading
import unnamed.ProcessingException as TransportException

class RingClient(
    val transport: Transport,
    tracker: SyncTracker,
    settings: RingSettings
) {

    /**
     * Holds the tail of a frame whose bytes have not all arrived yet; it starts empty and is
     * joined with the next received chunk.
     */
    val buffer = FrameBuffer().apply { pending = ByteArray(0) }
    /**
     * Frames already parsed but not yet consumed, handed out oldest first by receiveFrames.
     */
    val pendingPackets = ArrayDeque<Packet>()

    suspend fun readBatteryLevel(): Int? {
        val response = exchange(byteArrayOf(12, 0), 5000L) { it.tag.toInt() == 12 }
        if (response != null) {
            // The first payload byte is read unsigned and accepted only in 0..100; any other value
            // gives null, the same as a timeout.
            val level = response.payload[0].toInt() and 255
            if (level in 0 until 101) return level
        }
        return null
    }

    @Throws(RingProtocolException::class)
    suspend fun syncEvents(startCursor: Long, onBatch: (EventBatch) -> Any?): EventResult {
        var cursor = startCursor
        var passes = 0
        var events = 0
        val drain = DrainTracker()
        // Each pass asks for events from the cursor onward, so the 1000-pass cap bounds a ring
        // that keeps answering without ever reaching a drained state.
        repeat(1000) {
            // The reply to this frame is ignored, and a timeout here does not stop the pass.
            exchange(byteArrayOf(40, 1, 0), 3000L) { it.tag.toInt() == 40 }
            // The cursor must fit in four bytes, because writeUInt32 places it in the request
            // range.
            require(cursor in 0L until 4294967296L) { "cursor outside u32" }
            // Requested range: from the cursor up to the largest u32.
            val range = ByteArray(9)
            writeUInt32(0, cursor, range)
            range[4] = -1
            writeUInt32(5, 4294967295L, range)
            val command = ByteArray(11)
            command[0] = 16
            command[1] = 9
            range.copyInto(command, 2)
            sendCommand(command)

            // Collect packets until the ring sends its summary (tag 17).
            val packets = ArrayList<Packet>()
            while (true) {
                // Each packet gets its own 6-second wait, so a slow but steady ring is never cut
                // off while packets keep coming.
                val packet = withTimeoutOrNull(6000L) { receiveFrames() }
                    ?: throw RingProtocolException("batch ended without the ring's summary (cursor $cursor)")
                packets.add(packet)
                // The tag-17 packet ends collection, so it is always the last element of packets.
                if (packet.tag.toInt() == 17) break
            }

            val records = ArrayList<EventRecord>()
            var remaining: Long? = null
            for (packet in packets) {
                val tag = packet.tag
                val payload = packet.payload
                if (tag.toInt() == 17 && payload.size >= 6) {
                    // The count still left on the ring is read from offset 2 of the summary; a
                    // summary with fewer than 6 payload bytes leaves it null and the pass throws
                    // below.
                    remaining = readUInt32(2, payload)
                } else if (tag >= 65 && payload.size >= 4) {
                    // Packets tagged 65 or higher count as events, with their timestamp read from
                    // the first four payload bytes.
                    records.add(EventRecord(packet, if (payload.size >= 4) readUInt32(0, payload) else 0L))
                }
            }
            if (remaining == null) {
                throw RingProtocolException("event batch ended without the ring's summary (${packets.size} packets)")
            }
            val remainingCount: Long = remaining
            val start = cursor

            // Keep only events at most 155520000 seconds past the cursor.
            val accepted = ArrayList<EventRecord>()
            var newest = start
            for (record in records) {
                val timestamp = record.timestamp
                // Events before the cursor or too far past it are dropped; for example, with start
                // 1000 a timestamp of 999 is rejected and 1005 is kept.
                val keep = if (timestamp >= start && timestamp <= start + 155520000L) {
                    if (timestamp > newest) newest = timestamp
                    true
                } else {
                    false
                }
                if (keep) accepted.add(record)
            }
            val next = if (accepted.isEmpty()) {
                start
            } else {
                // The next cursor sits one past the newest accepted event, capped at the largest
                // u32; for example, kept timestamps 1005 and 1010 give next = 1011.
                var candidate = newest + 1L
                if (candidate > 4294967295L) candidate = 4294967295L
                candidate
            }
            val batch = EventBatch(start, accepted, next)
            if (accepted.isNotEmpty() && next > start) {
                cursor = next
                passes++
                events += accepted.size
                // The cursor has already moved past this batch, so BUFFER_FULL reports a position
                // just after events the callback received.
                if (!(onBatch.invoke(batch) as Boolean)) {
                    return EventResult(SyncResult.BUFFER_FULL, cursor)
                }
            }

            val step = if (accepted.isNotEmpty() && next > start) {
                // A pass with progress but nothing left and fewer than 32 events counts as idle;
                // three idle passes in a row end the sync as DRAINED, and any fuller pass resets
                // the count.
                if (remainingCount == 0L && accepted.size < 32) {
                    if (++drain.idlePasses >= 3) DrainStep.DRAINED else DrainStep.CONTINUE
                } else {
                    drain.idlePasses = 0
                    DrainStep.CONTINUE
                }
            } else {
                // With no new events, a summary reporting zero remaining means DRAINED, while a
                // nonzero count means the ring has events that this cursor cannot reach, so the
                // sync stops as STALLED.
                if (remainingCount == 0L) DrainStep.DRAINED else DrainStep.STALLED
            }
            when (step) {
                DrainStep.CONTINUE -> {}
                DrainStep.DRAINED -> return EventResult(SyncResult.DRAINED, cursor)
                DrainStep.STALLED -> return EventResult(SyncResult.STALLED, cursor)
            }
        }
        return EventResult(SyncResult.PASS_LIMIT, cursor)
    }

    suspend fun readSetting(feature: Int): Int? {
        require(feature >= 0 && feature < 256) { "feature outside u8" }
        val featureByte = feature.toByte()
        val response = exchange(byteArrayOf(47, 2, 32, featureByte), 5000L) {
            // The reply must echo the requested feature in payload[1], so replies about other
            // features are skipped until the timeout.
            it.tag.toInt() == 47 && it.payload.size >= 3 && it.payload[1] == featureByte
        } ?: return null
        return response.payload[2].toInt() and 255
    }

    suspend fun authenticate(key: ByteArray): AuthResult {
        val response = exchange(byteArrayOf(47, 1, 43), 5000L) {
            it.tag.toInt() == 47 && it.payload.isNotEmpty() && it.payload[0].toInt() == 43
        } ?: return AuthResult.NoResponse
        // Everything after the leading echo byte is the nonce.
        val nonce = response.payload.copyOfRange(1, response.payload.size)
        require(key.size == 16) { "ring key must be 16 bytes" }
        val pt = ByteArray(16)
        // At most 15 nonce bytes are kept and the rest of the block is filled with the pad length;
        // an 8-byte nonce gives eight bytes of value 8, and an empty nonce gives sixteen bytes of
        // value 16.
        val n = minOf(nonce.size, 15)
        nonce.copyInto(pt, 0, 0, n)
        val pad = (16 - n).toByte()
        for (k in n until 16) pt[k] = pad
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        val enc = cipher.doFinal(pt)
        // The plaintext block is zeroed as soon as it has been encrypted.
        Arrays.fill(pt, 0.toByte())
        require(enc.size == 16) { "encrypted nonce must be 16 bytes" }
        val payload = ByteArray(1 + enc.size)
        payload[0] = 45
        enc.copyInto(payload, 1)
        require(payload.size <= 255) { "payload longer than 255 bytes" }
        val packet = ByteArray(2 + payload.size)
        packet[0] = 47
        // The answer frame uses tag 47 with a 17-byte payload: the 45 marker followed by the
        // encrypted block.
        packet[1] = payload.size.toByte()
        payload.copyInto(packet, 2)
        val authResponse = exchange(packet, 5000L) {
            it.tag.toInt() == 47 && it.payload.size >= 2 && it.payload[0].toInt() == 45
        } ?: return AuthResult.NoResponse
        enc.fill(0)
        // Status 0 means success, and codes 1 to 3 map to their own results; every other code is
        // kept in OtherStatus.
        val status = authResponse.payload[1].toInt() and 255
        return when (status) {
            0 -> AuthResult.Ok
            1 -> AuthResult.StatusOne
            2 -> AuthResult.StatusTwo
            3 -> AuthResult.StatusThree
            else -> AuthResult.OtherStatus(status)
        }
    }

    suspend fun setSessionKey(key: ByteArray): KeyResult {
        require(key.size == 16) { "ring key must be 16 bytes" }
        require(key.size <= 255) { "payload longer than 255 bytes" }
        val packet = ByteArray(2 + key.size)
        packet[0] = 36
        packet[1] = key.size.toByte()
        key.copyInto(packet, 2)
        try {
            val response = exchange(packet, 5000L) {
                it.tag.toInt() == 36 && it.payload.isNotEmpty()
            } ?: return KeyResult.NoResponse
            val status = response.payload[0].toInt() and 255
            return if (status == 0) KeyResult.Ok else KeyResult.Failed(status)
        } finally {
            // The packet carries the key, so it is wiped on every path.
            packet.fill(0)
        }
    }

    suspend fun pollReading(): Reading {
        while (true) {
            val packet = receiveFrames()
            // messageType() decides which packets are checked; all other packets are consumed and
            // thrown away.
            if (packet.messageType() == 40) {
                val payload = packet.payload
                if (payload.size >= 8 && (payload[1].toInt() and 255) == 2) {
                    val low = payload[6].toInt() and 255
                    val high = payload[7].toInt()
                    // Upper nibble of byte 7 marks the format, lower nibble holds the high bits.
                    if (((high and 255) shr 4 and 15) == 1) {
                        val reading = ((high and 15) shl 8) or low
                        // Readings outside ReadingDecoder.validRange are skipped; the loop has no
                        // timeout of its own, so callers that need a limit must add one.
                        if (reading in ReadingDecoder.validRange) {
                            return Reading(reading)
                        }
                    }
                }
            }
        }
    }

    suspend fun receiveFrames(): Packet {
        while (true) {
            // Queued packets are served before the transport is read again, so one chunk holding
            // several frames yields them over several calls.
            if (pendingPackets.isNotEmpty()) return pendingPackets.removeFirst()
            // An empty chunk yields no frames, and the loop reads again.
            val chunk = transport.receive()
            val frames: Collection<Packet>
            if (chunk.isNotEmpty()) {
                val pending = buffer.pending
                val joined = if (pending.isEmpty()) chunk else pending + chunk
                var count = 0
                val list = ArrayList<Packet>()
                // Frames are laid out as tag, length, payload.
                while (count + 2 <= joined.size) {
                    // For example, joined = [5, 2, a, b, 7] gives a packet with tag 5 and payload
                    // [a, b], ending at 4, and the lone byte 7 is kept as pending.
                    val end = (joined[count + 1].toInt() and 255) + count + 2
                    if (end > joined.size) break
                    val byte = joined[count].toInt() and 255
                    val ba = joined.copyOfRange(count + 2, end)
                    require(byte >= 0 && byte < 256) { "tag out of range" }
                    require(ba.size <= 255) { "payload longer than 255 bytes" }
                    list.add(Packet(byte.toShort(), ba))
                    count = end
                }
                val rest = joined.copyOfRange(count, joined.size)
                buffer.pending = rest
                // A leftover that starts with a zero byte is discarded rather than carried into
                // the next chunk.
                if (rest.isNotEmpty() && rest[0].toInt() == 0) {
                    buffer.pending = ByteArray(0)
                } else if (rest.size > 257) {
                    buffer.pending = ByteArray(0)
                }
                frames = list
            } else {
                frames = emptyList()
            }
            pendingPackets.addAll(frames)
        }
    }

    suspend fun readDeviceName(command: ByteArray): String? {
        // The caller supplies the request frame, and any packet with a non-empty payload is taken
        // as the answer.
        val response = exchange(command, 5000L) { it.payload.isNotEmpty() } ?: return null
        val ba = response.payload
        // The first payload byte is a status, and anything other than 0 gives null.
        if (ba.isEmpty() || (ba[0].toInt() and 255) != 0) return null
        val s = String(ba, 1, ba.size - 1, Charsets.UTF_8)
            .substringBefore('\u0000')
            .trim()
        // The name is cut at the first NUL and trimmed, and it is accepted only if it is non-empty
        // and every character is printable ASCII (32..126).
        if (s.isEmpty() || s.any { it.code !in 32..126 }) return null
        return s
    }

    /** Sends a command and waits for the first packet the matcher accepts; null on timeout. */
    suspend fun exchange(command: ByteArray, timeoutMs: Long, matcher: (Packet) -> Boolean): Packet? {
        // The send happens before the timeout starts, so timeoutMs covers only the wait for a
        // matching packet.
        sendCommand(command)
        return withTimeoutOrNull(timeoutMs) {
            var packet = receiveFrames()
            // Packets the matcher rejects are consumed and lost to later calls.
            while (!matcher(packet)) packet = receiveFrames()
            packet
        }
    }

    /** Drops buffered input so only replies to this command are seen. */
    suspend fun sendCommand(command: ByteArray) {
        buffer.pending = ByteArray(0)
        pendingPackets.clear()
        transport.send(command)
    }

    suspend fun writeSetting(feature: Int, mode: Int): Boolean {
        require(feature >= 0 && feature < 256 && mode >= 0 && mode < 256) { "feature or mode outside u8" }
        val featureByte = feature.toByte()
        val response = exchange(byteArrayOf(47, 3, 34, featureByte, mode.toByte()), 5000L) {
            it.tag.toInt() == 47 && it.payload.size >= 3 && it.payload[1] == featureByte
        } ?: return false
        // The request uses tag 47 with payload [34, feature, mode], and success means a zero
        // status in payload[2] of the echoing reply.
        return (response.payload[2].toInt() and 255) == 0
    }

    suspend fun startLive(): ReadingStartResult {
        // This sends the same frame as writeSetting(2, 3), but it returns the status code instead
        // of a boolean.
        val response = exchange(byteArrayOf(47, 3, 34, 2, 3), 5000L) {
            it.tag.toInt() == 47 && it.payload.size >= 3 && it.payload[1].toInt() == 2
        } ?: return ReadingStartResult.NoResponse
        val status = response.payload[2].toInt() and 255
        if (status == 0) return ReadingStartResult.Ok
        return ReadingStartResult.Failed(status)
    }

    suspend fun syncTime(seconds: Long): TimeSyncResult {
        require(seconds >= 0L) { "time before 1970" }
        val high = seconds / 256L
        // Byte 2 comes from the low byte of seconds, and bytes 3 to 5 hold seconds / 256 from low
        // to high; for example, 0x12345678 gives 0x56, 0x34 and 0x12.
        val legacy = byteArrayOf(
            18, 9, (((seconds.toInt() and 255) * 37 + 165) and 255).toByte(),
            (high and 255L).toByte(), ((high shr 8) and 255L).toByte(), ((high shr 16) and 255L).toByte(),
            0, 0, 0, 0, -10
        )
        require(seconds >= 0L) { "time before 1970" }
        val littleEndian = ByteArray(9)
        for (k in 0 until 8) {
            // All eight bytes of seconds are written least significant first, followed by a zero
            // byte.
            littleEndian[k] = ((seconds shr (k shl 3)) and 255L).toByte()
        }
        littleEndian[8] = 0
        val framed = ByteArray(11)
        framed[0] = 18
        framed[1] = 9
        littleEndian.copyInto(framed, 2)
        // Try each encoding in turn until one goes through.
        for (candidate in listOf(legacy, framed)) {
            try {
                val reply = exchange(candidate, 400L) { it.tag.toInt() == 18 }
                // A timeout returns SENT at once without trying the second encoding; only a
                // TransportException moves on to the next candidate.
                return if (reply != null) TimeSyncResult.ACKNOWLEDGED else TimeSyncResult.SENT
            } catch (e: TransportException) {
                // fall through to the next encoding
            }
        }
        // This is reached only when sending both encodings threw a TransportException.
        return TimeSyncResult.FAILED
    }

    private companion object
}
