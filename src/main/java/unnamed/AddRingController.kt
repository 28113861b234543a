package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.add.AddRingProgressStore
import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.SyncReport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import android.util.Log
import dev.welmerio.halo.ringproto.RingFeature
import dev.welmerio.halo.ringproto.RingGeneration

/** Drives the add-a-ring flow against the live state; fires callbacks on transitions. */
internal class AddRingController {
    lateinit var eventBus: AddRingProgressSink
    lateinit var ringApi: HaloRingRepository
    lateinit var ringKeys: SyncRepository
    lateinit var serialChecker: KeyRegistry
    lateinit var linkScheduler: BluetoothController
    lateinit var syncBus: SyncBus
    lateinit var phoneSync: SyncMutex
    lateinit var linkAction: suspend (Boolean, String?) -> SyncReport
    lateinit var progressFlow: FlagProvider
    lateinit var ringStore: RingSettings
    lateinit var unusedFlow: FlagProvider
    lateinit var holder: FlowHost
    lateinit var mutex: Mutex

    /** Applies [block] to the add-ring progress. */
    fun postEvent(block: AddRingProgress.() -> AddRingProgress) {
        (eventBus as AddRingProgressStore).update { progress -> progress.block() }
    }

    /** Lists the rings, or reports that the list failed to load. */
    suspend fun loadRingList(): RingListResult {
        val ringList = try {
            ringApi.listRings()
        } catch (ring: CancellationException) {
            throw ring
        } catch (ring: Throwable) {
            // A load error is reported as RingLoadFailed, while an empty list gives RingNone.
            return RingListResult.RingLoadFailed
        }
        return if (ringList.isEmpty()) RingListResult.RingNone else RingListResult.Rings(ringList)
    }

    /** Runs the first sync for the chosen ring and records its report; pending until that sync is done. */
    suspend fun linkRing(): LinkResult? {
        val serial = holder.progress.value.serial ?: return LinkResult.NoSerial
        val report = linkAction(true, serial)
        postEvent { copy(firstSync = report) }
        return if (holder.progress.value.firstSyncDone) null else LinkResult.FirstSyncPending
    }

    /**
     * Calls that arrive together run connectRing one at a time, each waiting for the one before to
     * finish.
     */
    suspend fun withLock(): LinkResult? = mutex.withLock { connectRing() }

    /** Stores the chosen ring's key, links it and registers it with the setup sync. */
    suspend fun connectRing(): LinkResult? {
        val serial = holder.progress.value.serial ?: return LinkResult.NoSerial
        val serials = try {
            ringApi.listRings()
        } catch (ring: CancellationException) {
            throw ring
        } catch (ring: Throwable) {
            // A load error does not end the flow; the ring is then checked against the local key
            // registry instead.
            null
        }
        val id = serials?.firstOrNull { interest ->
            interest.serial == serial
        }
        val local = if (id == null) {
            // A ring missing from the list must be in the key registry, and then counts as having
            // no key.
            if (!serialChecker.containsKey(serial)) return LinkResult.RegisterFailed
            false
        } else id.hasKey
        val defaultAddresses: RingKeys.Source = ringKeys.storeKey(serial, local)
            ?: return LinkResult.NoSource
        postEvent { copy(keySource = defaultAddresses) }

        val failed = linkWithTimeout(true, serial, null) {
            resolveRingLink(serial, true)
        }
        if (failed != null) return failed

        // The pending key is dropped only after the link and register succeeded.
        ringKeys.removeKey(serial)
        postEvent { copy(keyOnRing = true) }
        return isRingRemoved(serial)
    }

    /** Registers the chosen ring again without the setup sync and drops its pending key. */
    suspend fun disconnectRing(): LinkResult? {
        val serial = holder.progress.value.serial ?: return LinkResult.NoSerial
        val failed = resolveRingLink(serial, false)
        if (failed != null) return failed
        ringKeys.removeKey(serial)
        postEvent { copy(keyOnRing = true) }
        return isRingRemoved(serial)
    }

    /**
     * Connects with the known ring list; when a new ring turns up there, registers it with the
     * setup sync.
     */
    suspend fun refreshSyncState(): LinkResult? {
        val progress = holder.progress.value
        val rings = try {
            ringApi.listRings()
        } catch (ring: CancellationException) {
            throw ring
        } catch (ring: Throwable) {
            null
        }
        val current = progress.serial
        // Any ring is accepted here; findNewRing gets the list, which is null if it failed to
        // load.
        val result = linkWithTimeout(true, current, { true }) { connection ->
            connection.findNewRing(rings)
        }
        // A null from the link becomes NoNewRing; any other result except NewRing is passed
        // through.
        if (result !is LinkResult.NewRing) return result ?: LinkResult.NoNewRing

        return resolveRingLink(result.serial, true) ?: result
    }

    /** Null while the ring's key state is one of the first two; otherwise [LinkResult.RingRemoved]. */
    suspend fun isRingRemoved(serial: String): LinkResult? =
        when (ringKeys.checkState(serial).ordinal) {
            // This depends on the declaration order of the state enum, so reordering its entries
            // changes the result.
            0, 1 -> null
            else -> LinkResult.RingRemoved
        }

    /** Registers [serial] with the ring's generation; a fresh link during setup goes to the phone sync. */
    suspend fun resolveRingLink(serial: String, duringSetup: Boolean): LinkResult? {
        val generation = holder.progress.value.generation ?: RingGeneration.OTHER
        return when (val outcome = ringApi.register(serial, generation, duringSetup)) {
            is RegisterResult.Success -> {
                // Only setup links add the address, which the default filter in linkWithTimeout
                // later matches against.
                val address = linkedAddress
                if (duringSetup && address != null) (syncBus as PhoneSyncStore).update { state ->
                    RingAddressUpdater(0, serial, address)(state) as PhoneSyncState
                }
                postEvent { copy(registered = true) }
                null
            }

            // Only Success (the ring linked) yields null, so callers that return early on non-null
            // treat Ok (a Cove without the ring endpoint, 404/405) as an end result too.
            RegisterResult.NotFound -> LinkResult.Ok
            RegisterResult.Unknown -> LinkResult.Busy
            is RegisterResult.Failed -> if (outcome.status == 0) LinkResult.Timeout else LinkResult.RegisterFailed
            RegisterResult.OtherRing -> LinkResult.RegisterFailed
        }
    }

    /** Reads the ring's settings, then lists the measurements still off and whether the clock is set. */
    suspend fun loadMeasurementState(): LinkResult? {
        val serial = holder.progress.value.serial ?: return LinkResult.NoSerial
        val failed = linkWithTimeout(false, serial, null) { connection ->
            connection.readSettings(serial)
        }
        if (failed != null) return failed
        val progress = holder.progress.value
        if (progress.measureDone) return null // every measurement already programmed
        // For example, with three kinds of which one is on, the other two are reported missing.
        val all = MeasurementKind.entries.toSet()
        val enabled = progress.measurementsOn
        return MeasurementState(
            missing = all - enabled,
            clockSet = progress.clockSet,
        )
    }

    /**
     * Connects to a ring under the phone-sync lock and runs [block] on the connection,
     * giving up after 90 seconds.
     */
    suspend fun linkWithTimeout(
        keepConnected: Boolean,
        currentSerial: String?,
        deviceFilter: ((RingDevice) -> Boolean)?,
        block: suspend (RingConnection) -> LinkResult?,
    ): LinkResult? {
        // This check runs before taking the lock, so a Bluetooth adapter that is not ready fails
        // at once.
        if (linkScheduler.adapterState() != BluetoothState.READY) return LinkResult.BluetoothNotReady
        // Mutex is not reentrant, so block must never call linkWithTimeout again.
        return phoneSync.mutex.withLock {
            val sync = syncBus as PhoneSyncStore
            val addresses = sync.stateHolder.value.ringAddresses
            // Without a filter, match the chosen ring or any ring the phone already knows.
            val filter = deviceFilter ?: { device ->
                device.serial == currentSerial || device.address in addresses.keys
            }
            // The connect waits up to 20 seconds, apart from the 90 seconds allowed for block.
            // A ring that refuses the key ends the link at the connect (RingLinkException.refusal).
            try {
                val link = linkScheduler.connect(ADD_LINK_TIMEOUT_MS, filter)
                    ?: return LinkResult.RingNotFound
                val attempt = try {
                    withTimeoutOrNull(90_000L) {
                        // The wrapper tells a timeout (null) apart from block returning null. The link
                        // is closed however block ends.
                        LinkAttempt(block(link))
                    }
                } finally {
                    if (!keepConnected) link.close()
                }
                if (attempt == null) LinkFailure("timed out") else attempt.result
            } catch (value: RingLinkException) {
                Log.w("AddRing", "add-a-ring link failed: ${value.message}")
                value.refusal ?: LinkFailure(value.message ?: "link failed")
            }
        }
    }

    /** The ring last linked to; a setup that registers it gives its address to the phone sync. */
    private var linkedAddress: String? = null

    private fun BluetoothController.adapterState(): BluetoothState = checkState()

    /**
     * Opens a link to the first ring [filter] takes: one bonded with this phone, else one heard in
     * a scan of up to [timeoutMs] (it is bonded on connect). The key this phone holds for the ring
     * is engaged on it. Null when no ring was found.
     */
    private suspend fun BluetoothController.connect(timeoutMs: Long, filter: (RingDevice) -> Boolean): RingConnection? {
        val bonded = adapter?.bondedDevices.orEmpty().map { RingDevice(it) }.firstOrNull(filter)
        val device = bonded ?: scan(timeoutMs, filter) ?: return null
        val session = try {
            connect(device, true)
        } catch (e: ProcessingException) {
            throw RingLinkException(e.message, e)
        }
        val link = RingConnection(device, session)
        try {
            engageKey(link)
        } catch (e: Throwable) {
            link.close()
            throw e
        }
        linkedAddress = device.address
        return link
    }

    /**
     * Unlocks the ring with the key this phone holds for it; a freshly reset ring (it answers the
     * challenge with status 2: no key) is given the key first. A ring without a key here stays locked.
     * A ring that answers with a refusal code belongs to something else ([AlreadyOwned]); a key sent
     * that the ring then doesn't take is [KeyUnconfirmed].
     */
    private suspend fun engageKey(link: RingConnection) {
        val serial = link.serial ?: return
        val key = serialChecker.readKey(serial) ?: return
        try {
            when (val auth = link.client.authenticate(key)) {
                AuthResult.Ok -> Unit
                AuthResult.StatusTwo -> {
                    val set = link.client.setSessionKey(key)
                    if (set is KeyResult.Failed) throw RingLinkException("ring refused the key ($set)", refusal = AlreadyOwned(set.status))
                    val again = link.client.authenticate(key)
                    if (again != AuthResult.Ok) throw RingLinkException("ring didn't confirm the key ($set, $again)", refusal = KeyUnconfirmed)
                }
                AuthResult.NoResponse -> throw RingLinkException("ring didn't answer the challenge")
                else -> {
                    // The ring's refusal code: 1 another key, 3 refused, or the status it gave.
                    val code = (auth as? AuthResult.OtherStatus)?.status ?: if (auth == AuthResult.StatusOne) 1 else 3
                    throw RingLinkException("ring refused the key ($auth)", refusal = AlreadyOwned(code))
                }
            }
        } finally {
            key.fill(0)
        }
    }

    /** The linked ring, whether Cove's list (null if it failed to load) holds it or not. */
    private fun RingConnection.findNewRing(rings: List<Ring>?): LinkResult? {
        val serial = serial ?: return null
        if (rings == null) return null
        val address = address
        postEvent { RingAddressUpdater(1, serial, address)(this) as AddRingProgress }
        return LinkResult.NewRing(serial)
    }

    /**
     * Reads each measurement's setting, switches on those a reset left off, sets the ring's clock,
     * and records in the progress what is on and whether the clock was set.
     */
    private suspend fun RingConnection.readSettings(@Suppress("UNUSED_PARAMETER") serial: String): LinkResult? {
        val on = RingFeature.entries.filterTo(LinkedHashSet()) { feature ->
            val mode = client.readSetting(feature.id) ?: throw RingLinkException("no answer for setting ${feature.id}")
            mode != 0 || client.writeSetting(feature.id, 1)
        }
        val clock = client.syncTime(System.currentTimeMillis() / 1000) != TimeSyncResult.FAILED
        postEvent { copy(measurementsOn = on, clockSet = clock) }
        return null
    }

    companion object {
        private const val ADD_LINK_TIMEOUT_MS: Long = 20_000L
    }
}
