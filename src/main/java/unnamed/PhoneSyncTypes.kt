/*
 * The types the phone sync engine (PhoneSyncManager, SyncCoordinator, PhoneSyncReducer,
 * PhoneSyncStore) speaks in: what woke a sync, what one run found, the events the store keeps,
 * and the ring link as the engine sees it.
 */
package unnamed

import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** What started a sync. Stored and passed by name (AlarmSyncService's "trigger" extra). */
enum class SyncTrigger {
    ALARM, HEARD, PRESENCE, JOB, MANUAL, APP_OPEN;

    companion object {
        /** The constants in declaration order (AlarmSyncService looks a name up in them). */
        @JvmField
        val ENTRIES: List<SyncTrigger> = entries
    }
}

/** The Bluetooth side of the sync (DI case 20): the app's [BluetoothController]. */
typealias BluetoothGate = BluetoothController

/** The first ring the filter takes within [timeoutMs], or null. */
suspend fun BluetoothController.findRing(timeoutMs: Long, filter: (RingDevice) -> Boolean): RingDevice? =
    scan(timeoutMs, filter)

/** Whether a session is signed in (PhoneSyncManager's first gate). */
typealias SignedInCheck = () -> Boolean

/** One sync at a time with the ring (DI case 21); the add-ring flow takes the same lock. */
class SyncMutex {
    @JvmField
    var lock: Mutex = Mutex()
}

/** Zeroes a ring key once the link no longer needs it. */
fun wipe(key: ByteArray) = key.fill(0)

/** Where a running sync is, for the progress notification and the Ring tab. */
sealed class SyncPhase

data object RingSearching : SyncPhase()

data object RingUploading : SyncPhase()

/**
 * The counters and status of the sync that runs now (SyncCoordinator.syncStats; DI case 23 names
 * it ConfigHolder, PhoneSyncManager's eventLog).
 */
class StateBucket {
    /** The phase of the running sync; null when none runs. */
    val status = MutableStateFlow<SyncPhase?>(null)

    /** Events sent in the rounds of the running sync. */
    val sentCount = AtomicInteger(0)

    /** The last finished sync: whether it was manual, how it ended and what it sent. */
    val last = MutableStateFlow<SyncRecord?>(null)

    fun record(manual: Boolean, outcome: SyncOutcome, sent: Int) {
        last.value = SyncRecord(manual, outcome, sent)
        status.value = null
    }
}

data class SyncRecord(val manual: Boolean, val outcome: SyncOutcome, val sent: Int)

/** PhoneSyncManager's eventLog: the running sync's status. */
typealias SyncLogger = StateBucket

/** What one run of [PhoneSyncManager.syncOnce] found, before it becomes a SyncReport. */
data class SyncReportResult(
    val outcome: SyncOutcome,
    /** The run failed in a way that should pause the sync (see PhoneSyncReducer). */
    val backOff: Boolean = false,
    /** The ring was reached and unlocked. */
    val linkOk: Boolean = false,
    val ringSerial: String? = null,
    val uploadedCount: Int = 0,
    val ringReading: Int? = null,
    val commandDelivered: Boolean = false,
) {
    /** A failure that counts toward the backoff: the ones flagged, and an upload Cove did not take. */
    val failed: Boolean
        get() = backOff || outcome == SyncOutcome.UPLOAD_FAILED

    /** The ring's events were read and taken by Cove. */
    val pulled: Boolean
        get() = linkOk && outcome != SyncOutcome.UPLOAD_FAILED
}

// ---- Cove as the sync sees it ----

/** Cove's answer to one upload. */
sealed class UploadResponse

/** Cove took the upload; [reportAt] is Cove's time of it when the answer carries one. */
data class UploadAck(val added: Int, val epoch: Long?, val cursor: Long?, val reportAt: Long? = null) : UploadResponse()

data class UploadRefused(val code: Int) : UploadResponse()

/** The rings Cove keeps for the wearer, and the upload of their events. */
interface SyncApi {
    suspend fun listRings(): List<BoundRing>

    suspend fun upload(serial: String, payload: ByteArray): UploadResponse
}

/** [SyncApi] on [HaloRingRepository] (DI case 15 passes the repository as PhoneSyncManager.api). */
class CoveSyncApi(private val ringRepository: HaloRingRepository) : SyncApi {
    override suspend fun listRings(): List<BoundRing> = ringRepository.listRings().map { ring ->
        BoundRing().apply {
            serial = ring.serial
            batteryPercent = ring.batteryPercent
            batteryAt = ring.batteryAt
            lastUploadAt = ring.lastUploadAt
            cursor = ring.cursor
            hasKey = ring.hasKey
            epoch = ring.epoch
            model = ring.model
        }
    }

    override suspend fun upload(serial: String, payload: ByteArray): UploadResponse =
        when (val result = ringRepository.uploadFile(serial, payload)) {
            is UploadResult.Accepted -> UploadAck(result.added, result.epoch, result.cursor)
            is UploadResult.Refused -> UploadRefused(result.status)
        }
}

// ---- Events posted to the PhoneSyncStore (its EventBus) ----

/** The event bus of the sync: the PhoneSyncStore, which turns each event into a new state. */
interface EventBus {
    fun post(event: Any)
}

/** Rings whose epoch the phone has not seen: their cursor starts again from Cove's. */
class SyncCursorHolder {
    var changed: List<BoundRing> = emptyList()
}

/** A ring's serial and the Cove epoch it was seen with (RingUpdateEvent kind 1's items). */
class EpochEntry(val key: String, val epoch: Long)

class UploadRecorded {
    var runStartedAt = 0L
    /** The cursor of the last event uploaded (inclusive); null for an upload of the level only. */
    var uploadedUpTo: Long? = null
    var ringSerial = ""
    var uploadedAt = 0L
    var recordCount = 0
    var reading: Int? = null
}

class UploadAcknowledged {
    var ringSerial = ""
    var acceptedAt = 0L
    var response: UploadAck? = null
    var uploadedUpTo: Long? = null
}

class ReportTimeRefreshed {
    var ringSerial = ""
    var refreshedAt = 0L
}

class LiveModeRestored {
    var ringSerial = ""
}

class SyncFinishedEvent {
    /** The ring was not heard while a live session held it: not a failure (PhoneSyncReducer.missedLink). */
    var flag = false
    var result: SyncReportResult? = null
    var force = false
    var finishedAt = 0L
    var summary: dev.welmerio.halo.feature.ring.sync.SyncReport? = null
}

// ---- The ring link ----

/** The ring's answer to the key challenge, as the sync reads it. */
sealed class HandshakeResult

data object HandshakeOk : HandshakeResult()

/** The ring did not answer the challenge. */
data object HandshakeFailed : HandshakeResult()

/** Status 2: the ring holds no key (it was reset). */
data object HandshakeNoKey : HandshakeResult()

/** Status 1: the ring holds another key than ours. */
data object HandshakeUnknownKey : HandshakeResult()

/** Status 3: the ring had no challenge open. */
data object HandshakeRejected : HandshakeResult()

data class HandshakeError(val status: Int) : HandshakeResult()

/** How setting the ring's clock went. */
enum class CommandState { ACKNOWLEDGED, SENT, FAILED }

/** Why reading the ring's events stopped. */
enum class ReadStop { DRAINED, STALLED, BUFFER_FULL, PASS_LIMIT }

class RecordPayload(val bytes: ByteArray)

/** One frame of an event as the ring sent it: its tag and payload. */
class RecordEntry(val tag: Int, val payload: RecordPayload)

/** One event read from the ring: its cursor (the ring's u32 time) and its frames. */
class RingRecord(val cursor: Long, val entries: List<RecordEntry>)

class ReadPass(val pages: Int, val count: Int, val stop: ReadStop?, val complete: Boolean)

/** Events of one upload: from the cursor of the first to that of the last. */
class UploadBatch(val start: Long, val end: Long, val records: List<RingRecord>)

/**
 * An open link to a ring for one sync: the GATT session and the protocol client on it. Closing
 * it closes the link.
 */
class RingSession(
    private val link: GattSession,
    private val clock: () -> Long = System::currentTimeMillis,
) : java.io.Closeable {
    private val client = RingClient(link, SyncTracker(), RingSettings())

    suspend fun authenticate(key: ByteArray): HandshakeResult = when (val r = client.authenticate(key)) {
        AuthResult.Ok -> HandshakeOk
        AuthResult.NoResponse -> HandshakeFailed
        AuthResult.StatusOne -> HandshakeUnknownKey
        AuthResult.StatusTwo -> HandshakeNoKey
        AuthResult.StatusThree -> HandshakeRejected
        is AuthResult.OtherStatus -> HandshakeError(r.status)
    }

    suspend fun readLevel(): Int? = client.readBatteryLevel()

    suspend fun sendClock(): CommandState = when (client.syncTime(clock() / 1000L)) {
        TimeSyncResult.ACKNOWLEDGED -> CommandState.ACKNOWLEDGED
        TimeSyncResult.SENT -> CommandState.SENT
        TimeSyncResult.FAILED -> CommandState.FAILED
    }

    suspend fun switchMode(feature: Int, mode: Int): Boolean = client.writeSetting(feature, mode)

    /**
     * Reads the ring's events from [cursor] into [records], until the ring is drained, stalls, or
     * [MAX_READ_BYTES] are held (the rest is read in the next round).
     */
    suspend fun readRecords(cursor: Long, records: ArrayList<RingRecord>): ReadPass {
        var pages = 0
        var count = 0
        var held = 0
        val result = client.syncEvents(cursor) { batch ->
            pages++
            for (event in batch.records) {
                val entry = RecordEntry(event.packet.tag.toInt(), RecordPayload(event.packet.payload))
                records.add(RingRecord(event.timestamp, listOf(entry)))
                held += event.packet.payload.size + 2
                count++
            }
            held < MAX_READ_BYTES
        }
        val stop = when (result.result) {
            SyncResult.DRAINED -> ReadStop.DRAINED
            SyncResult.STALLED -> ReadStop.STALLED
            SyncResult.BUFFER_FULL -> ReadStop.BUFFER_FULL
            SyncResult.PASS_LIMIT -> ReadStop.PASS_LIMIT
        }
        return ReadPass(pages, count, stop, stop == ReadStop.DRAINED)
    }

    override fun close() = link.close()

    companion object {
        /** At most four uploads' worth of events are held per round. */
        const val MAX_READ_BYTES = 4 * 122880
    }
}

/** A time source in milliseconds (SyncCoordinator's optional listeners). */
typealias Clock = () -> Long

