/*
 * Runs one phone-to-ring sync. In syncOnce a chain of gates decides whether a run may go ahead;
 * linkRingAndUpload then scans for a ring over Bluetooth, authenticates, reads records and hands
 * them to uploadRecords, which batches them and sends them to the server. Shared state is read
 * from, and events are posted to, the store reached by casting bus to PhoneSyncStore. runSync is
 * the entry point: it stamps the time, turns unexpected failures into LINK_FAILED and posts a
 * finish event for every outcome except BACKING_OFF. All lateinit fields must be assigned before
 * the first call.
 */
package unnamed

import android.util.Log
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

class PhoneSyncManager {
    lateinit var api: SyncApi
    lateinit var repo: SyncRepository
    lateinit var keyRegistry: KeyRegistry
    lateinit var bluetooth: BluetoothGate
    lateinit var bus: EventBus
    /**
     * Its lock is taken with tryLock, so a run that overlaps another returns BUSY instead of
     * waiting.
     */
    lateinit var mutex: SyncMutex
    lateinit var isSignedIn: SignedInCheck
    lateinit var isAddingRing: () -> Boolean
    lateinit var isLiveMode: () -> Boolean
    /**
     * Read once per run in runSync, and again for each recorded upload.
     */
    lateinit var currentTimeMs: () -> Long
    lateinit var telemetry: SyncTracker
    lateinit var ringSettings: RingSettings
    lateinit var eventLog: SyncLogger

    /**
     * Returns the outcome of the first gate that fails, and takes the lock only after every gate
     * passes. With skipBackoff the adding-ring, backoff and freshness gates are all skipped.
     */
    suspend fun syncOnce(
        currentTime: Long,
        skipBackoff: Boolean,
        missedLink: String?,
        trigger: SyncTrigger,
    ): SyncReportResult {
        val repository = repo
        val mutexHolder = mutex.lock
        val bus = bus
        // A forced run shows the searching status at once, even if a later gate stops it.
        if (skipBackoff) {
            eventLog.status.value = RingSearching
        }
        if (!isSignedIn()) {
            return SyncReportResult(outcome = SyncOutcome.SIGNED_OUT)
        }
        if (!skipBackoff && isAddingRing()) {
            return SyncReportResult(outcome = SyncOutcome.ADDING_RING)
        }
        // Serials with a pending live-mode restore. Any pending entry lifts the backoff gate, and
        // each such serial also passes the freshness gate below.
        val restored = (bus as PhoneSyncStore).state.value.liveRestore.keys
        val state = (bus as PhoneSyncStore).state.value
        val backoffUntil = state.backoffUntilMs
        if (backoffUntil != null) {
            if (!skipBackoff && restored.isEmpty() && currentTime < backoffUntil) {
                // Because && binds tighter than ||, the backoff holds unless the trigger is
                // PRESENCE or HEARD and the backoff reason is RING_NOT_HEARD.
                if (trigger != SyncTrigger.PRESENCE && trigger != SyncTrigger.HEARD ||
                    state.backoffReason != SyncOutcome.RING_NOT_HEARD
                ) {
                    return SyncReportResult(outcome = SyncOutcome.BACKING_OFF)
                }
            }
        }
        when (bluetooth.checkState()) {
            BluetoothState.READY -> {}
            BluetoothState.BLUETOOTH_OFF -> return SyncReportResult(outcome = SyncOutcome.BLUETOOTH_OFF)
            BluetoothState.NO_PERMISSION, BluetoothState.UNSUPPORTED -> return SyncReportResult(outcome = SyncOutcome.NO_PERMISSION)
        }
        // Cancellation is rethrown so coroutine cancellation still propagates; any other failure
        // ends the run as COVE_UNREACHABLE.
        val rings = try {
            api.listRings()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return SyncReportResult(outcome = SyncOutcome.COVE_UNREACHABLE)
        }
        if (rings.isEmpty()) {
            return SyncReportResult(outcome = SyncOutcome.NO_RING_BOUND)
        }
        // A ring is stale when no epoch is stored for its serial or the stored epoch differs. All
        // stale rings are posted together in one SyncCursorHolder.
        val stale = rings.filter { b ->
            val known = (bus as PhoneSyncStore).state.value.epochs[b.serial]
            known == null || known != b.epoch
        }
        if (stale.isNotEmpty()) {
            (bus as PhoneSyncStore).post(SyncCursorHolder().apply { changed = stale })
        }
        repository.refresh()
        var targets = rings
        // missedLink narrows the targets to that one serial; if no bound ring has it, the run ends
        // as NO_RING_BOUND.
        if (missedLink != null) {
            targets = rings.filter { it.serial == missedLink }
        }
        if (targets.isEmpty()) {
            return SyncReportResult(outcome = SyncOutcome.NO_RING_BOUND)
        }
        repository.fetchKeys(targets)
        // Only targets whose key is present in keyRegistry after fetchKeys go on.
        val ready = targets.filter { keyRegistry.containsKey(it.serial) }
        if (ready.isEmpty()) {
            return SyncReportResult(outcome = SyncOutcome.NO_KEY_YET)
        }
        // State is read again here, after the stale-epoch post and the refresh.
        val syncState = (bus as PhoneSyncStore).state.value
        // Rings whose fresh server report is not yet known locally are still being delivered.
        val ungated = if (skipBackoff) ready else ready.filter { b ->
            val uploadedAt = b.lastUploadAt?.toEpochMilli()
            // 600000 ms is ten minutes. Example: uploaded at 1,000,000 and now 1,300,000 gives
            // 300,000, which is too short, so the ring is held back unless ownReportAt for it
            // equals 1,000,000 or it awaits a live restore.
            b.serial in restored || uploadedAt == null || currentTime - uploadedAt.toLong() >= 600000L || syncState.ownReportAt[b.serial] == uploadedAt
        }
        if (ungated.isEmpty()) {
            return SyncReportResult(outcome = SyncOutcome.BOARD_DELIVERING)
        }
        // tryLock never waits. The finally releases the lock even when linkRingAndUpload throws.
        if (!mutexHolder.tryLock()) {
            return SyncReportResult(outcome = SyncOutcome.BUSY)
        }
        return try {
            linkRingAndUpload(ungated, rings, syncState, currentTime)
        } finally {
            mutexHolder.unlock(null)
        }
    }

    /**
     * Posts only when the server returned reportAt; an ack without it leaves state unchanged.
     * cursorEnd is null for reading-only uploads.
     */
    fun applyAck(serial: String, ack: UploadAck, cursorEnd: Long?) {
        val reportAt = ack.reportAt
        if (reportAt != null) {
            (bus as PhoneSyncStore).post(UploadAcknowledged().apply {
                ringSerial = serial
                acceptedAt = reportAt
                response = ack
                uploadedUpTo = cursorEnd
            })
        }
    }

    /**
     * uploadedAt is taken at the moment of recording, apart from startedAt, which is the run's
     * start time.
     */
    fun recordUpload(serial: String, cursorEnd: Long?, count: Int, ringReading: Int?, startedAt: Long) {
        val recordedAt = currentTimeMs()
        (bus as PhoneSyncStore).post(UploadRecorded().apply {
            runStartedAt = startedAt
            uploadedUpTo = cursorEnd
            ringSerial = serial
            uploadedAt = recordedAt
            recordCount = count
            reading = ringReading
        })
    }

    /**
     * Every failure and every refusal yields null, so callers treat null as failed. Only
     * cancellation escapes.
     */
    suspend fun upload(serial: String, payload: ByteArray): UploadAck? {
        val response = try {
            api.upload(serial, payload)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        return when (response) {
            is UploadAck -> response
            is UploadRefused -> {
                Log.w("PhoneSync", "upload refused: HTTP ${response.code}")
                null
            }
            null -> {
                Log.w("PhoneSync", "upload failed")
                null
            }
        }
    }

    /**
     * A failed listing, a missing ring or a missing lastUploadAt all end silently without a post.
     */
    suspend fun refreshReportTime(serial: String) {
        val rings = try {
            api.listRings()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (rings != null) {
            val ring = rings.firstOrNull { it.serial == serial }
            val reportAt = ring?.lastUploadAt
            if (reportAt != null) {
                val reportAtMs = reportAt.toEpochMilli()
                (bus as PhoneSyncStore).post(ReportTimeRefreshed().apply {
                    ringSerial = serial
                    refreshedAt = reportAtMs
                })
            }
        }
    }

    /**
     * Does nothing without a pending entry. The require throws for mode 3; that exception escapes
     * through syncOnce to runSync, which reports LINK_FAILED. When the switch is not confirmed
     * nothing is posted, so the entry stays and the next syncOnce again bypasses backoff.
     */
    suspend fun restoreLiveMode(session: RingSession, serial: String) {
        val mode = (bus as PhoneSyncStore).state.value.liveRestore[serial] ?: return
        require(mode != 3) { "stopping live must leave live mode" }
        if (session.switchMode(2, mode)) {
            (bus as PhoneSyncStore).post(LiveModeRestored().apply { ringSerial = serial })
            return
        }
        Log.w("PhoneSync", "live mode not confirmed restored; retrying next sync")
    }

    suspend fun runSync(skipBackoff: Boolean, missedLink: String?, trigger: SyncTrigger): SyncReport {
        val now = currentTimeMs()
        // Captured before the sync, so the flag below reflects live mode at the start of the run.
        val liveMode = isLiveMode()
        val outcome = try {
            syncOnce(now, skipBackoff, missedLink, trigger)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("PhoneSync", "sync run failed (${e::class.simpleName})")
            SyncReportResult(outcome = SyncOutcome.LINK_FAILED)
        }
        val report = SyncReport(outcome.outcome, outcome.ringSerial, outcome.uploadedCount, outcome.ringReading, outcome.commandDelivered, now)
        // A BACKING_OFF run posts nothing, so the stored backoff stays as it was.
        if (outcome.outcome != SyncOutcome.BACKING_OFF) {
            // True only for an unforced RING_NOT_HEARD run while live mode was on at the start.
            val failedLinkNotHeard = outcome.outcome == SyncOutcome.RING_NOT_HEARD && !skipBackoff && liveMode
            (bus as PhoneSyncStore).post(SyncFinishedEvent().apply {
                flag = failedLinkNotHeard
                result = outcome
                force = skipBackoff
                finishedAt = now
                summary = report
            })
        }
        return report
    }

    /**
     * rings are this run's targets; all is every bound ring and is used only to resolve and
     * classify the ring that was heard.
     */
    suspend fun linkRingAndUpload(
        rings: List<BoundRing>,
        all: List<BoundRing>,
        state: PhoneSyncState,
        now: Long,
    ): SyncReportResult {
        val repository = repo
        val keys = keyRegistry
        val status = eventLog.status
        val addresses = state.ringAddresses
        val serials = rings.map { it.serial }.toSet()
        status.value = RingSearching
        // The scan lasts up to 30000 ms and accepts an unknown address or one already mapped to a
        // target serial.
        val found = bluetooth.findRing(30000L) { candidate ->
            val known = addresses[candidate.address]
            known == null || known in serials
        } ?: return SyncReportResult(outcome = SyncOutcome.RING_NOT_HEARD, backOff = true)
        // An unknown address is attributed to the single bound ring when exactly one is bound;
        // with several bound rings it cannot be resolved and the run ends as NOT_PAIRED.
        val serial = addresses[found.address]
            ?: all.singleOrNull()?.serial
            ?: return SyncReportResult(outcome = SyncOutcome.NOT_PAIRED)
        // A bound ring that is not among the targets reports BOARD_DELIVERING; a serial that is
        // not bound at all reports NOT_PAIRED.
        if (serial !in serials) {
            val outcome = if (all.any { it.serial == serial }) SyncOutcome.BOARD_DELIVERING else SyncOutcome.NOT_PAIRED
            return SyncReportResult(outcome = outcome, ringSerial = serial)
        }
        val ring = rings.first { it.serial == serial }
        // Reading starts at the later of the local and server cursors; for example, local 500 and
        // server 420 start at 500.
        val cursorStart = maxOf((bus as PhoneSyncStore).state.value.cursors[serial] ?: 0L, ring.cursor)
        val key = keys.keyFor(serial)
            ?: return SyncReportResult(outcome = SyncOutcome.NO_KEY_YET, ringSerial = serial)

        val records = ArrayList<RingRecord>()
        var ringReading: Int? = null
        var handshake: HandshakeResult? = null
        var commandState: CommandState? = null
        var linkFailed = false
        var pagesRead = 0
        var recordsRead = 0
        var stopReason: ReadStop? = null
        // completed is pass.complete on success and false when the handshake fails. On timeout it
        // is true with linkFailed set, so records read before the timeout are still uploaded.
        val completed = try {
            withTimeout(60000L) {
                RingSession(bluetooth.connect(found)).use { session ->
                    handshake = session.authenticate(key)
                    // Returning null from use still closes the session, and the ?: false below
                    // turns it into completed = false.
                    if (handshake != HandshakeOk) return@use null
                    restoreLiveMode(session, serial)
                    ringReading = session.readLevel()
                    commandState = session.sendClock()
                    val pass = session.readRecords(cursorStart, records)
                    pagesRead += pass.pages
                    recordsRead += pass.count
                    stopReason = pass.stop
                    pass.complete
                }
            } ?: false
        } catch (e: TimeoutCancellationException) {
            Log.w("PhoneSync", "ring link failed: ${e.message}")
            linkFailed = true
            true
        } finally {
            // The ring key must not outlive the link session in memory.
            wipe(key)
        }

        when (val result = handshake) {
            // A null handshake means the timeout fired before authenticate returned.
            null, HandshakeFailed -> return SyncReportResult(outcome = SyncOutcome.LINK_FAILED, backOff = true, ringSerial = serial)
            HandshakeOk -> {}
            HandshakeNoKey -> return SyncReportResult(outcome = SyncOutcome.RING_HAS_NO_KEY, backOff = true, ringSerial = serial)
            HandshakeUnknownKey, HandshakeRejected, is HandshakeError -> {
                // For an unknown key the stored key is removed unless a replacement is pending;
                // runCatching swallows any removal error.
                if (result == HandshakeUnknownKey) {
                    if (!repository.hasPendingKey(serial)) {
                        runCatching { keys.storage.remove(KeyRegistry.keyName(serial)) }
                    }
                }
                return SyncReportResult(outcome = SyncOutcome.KEY_REFUSED, backOff = true, ringSerial = serial)
            }
        }
        repository.markLinked(serial)
        // A null command state counts as not delivered.
        val delivered = commandState == CommandState.ACKNOWLEDGED || commandState == CommandState.SENT
        status.value = RingUploading
        val uploaded = uploadRecords(serial, cursorStart, ringReading, records, now)
        // The report time is refreshed only after an upload succeeded and a level reading was
        // taken.
        if (uploaded != null && ringReading != null) {
            refreshReportTime(serial)
        }
        // Precedence runs from UPLOAD_FAILED through LINK_FAILED and RING_STALLED to SYNCED. A
        // read that stopped on BUFFER_FULL or PASS_LIMIT, or that did not complete, ends as
        // PARTIAL.
        return if (uploaded == null) {
            result(serial, uploaded, ringReading, delivered, SyncOutcome.UPLOAD_FAILED, linkOk = !linkFailed)
        } else if (linkFailed) {
            result(serial, uploaded, ringReading, delivered, SyncOutcome.LINK_FAILED, backOff = true)
        } else if (stopReason == ReadStop.STALLED) {
            result(serial, uploaded, ringReading, delivered, SyncOutcome.RING_STALLED, backOff = true)
        } else if (completed && stopReason != ReadStop.BUFFER_FULL && stopReason != ReadStop.PASS_LIMIT) {
            result(serial, uploaded, ringReading, delivered, SyncOutcome.SYNCED, linkOk = true)
        } else {
            result(serial, uploaded, ringReading, delivered, SyncOutcome.PARTIAL, linkOk = true)
        }
    }

    /**
     * Returns the number of records uploaded, or null at the first failed upload. Batches sent
     * before that failure have already been recorded and acknowledged.
     */
    suspend fun uploadRecords(
        serial: String,
        cursor: Long,
        ringReading: Int?,
        records: ArrayList<RingRecord>,
        startedAt: Long,
    ): Int? {
        val batches = ArrayList<UploadBatch>()
        var current = ArrayList<RingRecord>()
        var currentSize = 0

        // current is replaced rather than cleared because the new batch keeps a reference to the
        // old list.
        fun flush() {
            if (current.isEmpty()) return
            batches.add(UploadBatch(current.first().cursor, current.last().cursor, current))
            current = ArrayList()
            currentSize = 0
        }

        // Split the records into uploads of at most 122880 payload bytes each.
        for (record in records) {
            var recordSize = 0
            for (entry in record.entries) {
                // Each entry adds 2 bytes on top of its payload; entries of 10 and 30 bytes give a
                // record size of 44.
                recordSize += entry.payload.bytes.size + 2
            }
            // The isNotEmpty check lets a record over the limit form a batch of its own. With
            // 120000 bytes already held, a 5000-byte record makes 125000 > 122880, so the batch is
            // flushed and the record starts a new one.
            if (current.isNotEmpty() && currentSize + recordSize > 122880) {
                flush()
            }
            current.add(record)
            currentSize += recordSize
        }
        flush()
        if (batches.isNotEmpty()) {
            var uploaded = 0
            for (batch in batches) {
                val payload = encodeUpload(batch.start, batch.end, ringReading, batch.records)
                val ack = upload(serial, payload) ?: return null
                recordUpload(serial, batch.end, batch.records.size, ringReading, startedAt)
                applyAck(serial, ack, batch.end)
                uploaded += batch.records.size
            }
            return uploaded
        }
        // With no records and no level reading there is nothing to send, so it returns 0 without a
        // network call.
        if (ringReading == null) {
            return 0
        }
        // A reading-only upload uses cursor as both start and end, and passes null as the cursor
        // end to both posts.
        val payload = encodeUpload(cursor, cursor, ringReading, emptyList())
        val ack = upload(serial, payload) ?: return null
        recordUpload(serial, null, 0, ringReading, startedAt)
        applyAck(serial, ack, null)
        return 0
    }

    private companion object {
        /**
         * Builds the report for a finished link; a null upload count becomes 0.
         */
        fun result(
            serial: String,
            uploaded: Int?,
            ringReading: Int?,
            delivered: Boolean,
            outcome: SyncOutcome,
            backOff: Boolean = false,
            linkOk: Boolean = false,
        ): SyncReportResult =
            SyncReportResult(outcome, backOff, linkOk, serial, uploaded ?: 0, ringReading, delivered)
    }
}
