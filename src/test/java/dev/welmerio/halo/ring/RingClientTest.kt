/*
 * Drives RingClient with a StandInRing passed as its transport, covering authentication and key
 * changes, the battery read, event sync in cursor passes, the clock and live mode. The last test
 * feeds hand-made chunks through a small Transport to check how receiveFrames joins and drops
 * frames. The ring records what is written to it in written, and the sync test checks the bytes of
 * one request there.
 */
package dev.welmerio.halo.ring

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandInRing
import unnamed.AuthResult
import unnamed.EventBatch
import unnamed.KeyResult
import unnamed.LiveBeat
import unnamed.RingClient
import unnamed.RingSettings
import unnamed.SyncResult
import unnamed.SyncTracker
import unnamed.TimeSyncResult
import unnamed.Transport

/** RingClient against the stand-in ring, and the frame rules of its receiver. */
class RingClientTest {
    private val key = ByteArray(16) { (it * 17 + 3).toByte() }
    private val ring = StandInRing(key = key.copyOf(), battery = 57)
    /**
     * Each test gets a new ring and client, so changes to chunkSize, batchSize or events do not
     * carry over.
     */
    private val client = RingClient(ring, SyncTracker(), RingSettings())

    @Test fun authChallengeOkAndRefused() = runBlocking {
        assertEquals(AuthResult.Ok, client.authenticate(key.copyOf()))
        // The wrong key differs from the right one only in its first byte.
        val wrong = key.copyOf().also { it[0] = (it[0] + 1).toByte() }
        assertEquals(AuthResult.StatusOne, client.authenticate(wrong))
        // Refused: a locked ring keeps its key.
        assertEquals(KeyResult.Failed(1), client.setSessionKey(ByteArray(16)))
        assertEquals(AuthResult.Ok, client.authenticate(key.copyOf()))
        // After a fresh successful authentication, the new session key is accepted and replaces
        // the ring's key.
        assertEquals(KeyResult.Ok, client.setSessionKey(ByteArray(16) { 9 }))
        assertArrayEquals(ByteArray(16) { 9 }, ring.key)
    }

    @Test fun batteryThroughSmallChunks() = runBlocking {
        // With chunkSize 1 the reply arrives one byte per receive, so the client must join the
        // chunks before decoding.
        ring.chunkSize = 1
        assertEquals(57, client.readBatteryLevel())
        ring.battery = 101
        // A level of 101 comes back as null, so the client does not pass it on.
        assertEquals(null, client.readBatteryLevel())
    }

    @Test fun eventsAfterCursorInPasses() = runBlocking {
        for (t in listOf(100L, 200L, 300L, 400L, 500L)) ring.events.add(StandInRing.Event(70, t, byteArrayOf(t.toByte())))
        ring.batchSize = 2
        val seen = ArrayList<Long>()
        // The callback collects each record's timestamp and returns true to keep going. With the
        // cursor at 150, the 100 event is skipped, and batches of two deliver 200 to 500.
        val result = client.syncEvents(150L) { batch: EventBatch -> batch.records.forEach { seen.add(it.timestamp) }; true }
        assertEquals(listOf(200L, 300L, 400L, 500L), seen)
        assertEquals(SyncResult.DRAINED, result.result)
        // The new cursor is one past the last timestamp delivered: 500 gives 501.
        assertEquals(501L, result.cursor)
        // The first request asked from the cursor up to the largest u32.
        assertArrayEquals(byteArrayOf(16, 9, -106, 0, 0, 0, -1, -1, -1, -1, -1), ring.written[1])
    }

    @Test fun fullBufferStopsAfterFirstBatch() = runBlocking {
        for (t in 1L..40L) ring.events.add(StandInRing.Event(65, t))
        // A callback returning false ends the sync after the first batch with BUFFER_FULL.
        val result = client.syncEvents(0L) { false }
        assertEquals(SyncResult.BUFFER_FULL, result.result)
        // As with 500 giving 501, 17 is one past the last timestamp taken, so the single batch
        // ended at event 16.
        assertEquals(17L, result.cursor)
    }

    @Test fun eventsPastTheWindowStall() = runBlocking {
        // 1800 days of seconds past the cursor is the last time kept.
        for (t in listOf(1000L + 155_520_001L, 1000L + 155_520_002L)) ring.events.add(StandInRing.Event(66, t))
        ring.batchSize = 1
        val result = client.syncEvents(1000L) { error("no batch expected") }
        assertEquals(SyncResult.STALLED, result.result)
        // No batch is delivered and the cursor stays at 1000, so the sync stalls instead of
        // skipping ahead.
        assertEquals(1000L, result.cursor)
    }

    @Test fun clockLegacyFormDecodesOnTheRing() = runBlocking {
        // The ring acknowledges, and its clock then holds exactly the seconds sent.
        assertEquals(TimeSyncResult.ACKNOWLEDGED, client.syncTime(1_765_000_123L))
        assertEquals(1_765_000_123L, ring.clock)
    }

    @Test fun liveModeStreamsBeats() = runBlocking {
        ring.liveBeats.addAll(listOf(0, 564))
        // The setting write is reported as successful, and reading setting 2 back gives 3 below.
        assertTrue(client.writeSetting(2, 3))
        // A zero interval is no beat and is skipped.
        assertEquals(LiveBeat(564), client.pollReading())
        assertEquals(3, client.readSetting(2))
    }

    @Test fun framesJoinAcrossChunksAndDropTagZeroRest() = runBlocking {
        val chunks = ArrayDeque(listOf(byteArrayOf(12, 1, 80, 40), byteArrayOf(2, 7, 7, 0, 5), byteArrayOf(9, 0)))
        // This Transport hands out the chunks in order, one per receive, and ignores whatever is
        // sent.
        val raw = RingClient(object : Transport {
            override suspend fun send(data: ByteArray) {}
            override suspend fun receive() = chunks.removeFirst()
        }, SyncTracker(), RingSettings())
        val first = raw.receiveFrames()
        // The 40 at the end of the first chunk starts the second frame, whose rest arrives in the
        // next chunk. The next call returns it with payload [7, 7].
        assertEquals(12, first.messageType()); assertArrayEquals(byteArrayOf(80), first.payload)
        val second = raw.receiveFrames()
        assertEquals(40, second.messageType()); assertArrayEquals(byteArrayOf(7, 7), second.payload)
        // The leftover [0, 5] starts with tag 0 and is dropped, so [9, 0] stands alone.
        assertEquals(9, raw.receiveFrames().messageType())
    }
}
