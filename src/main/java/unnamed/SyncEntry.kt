package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where a ring's key stands (the Ring tab's "Ring key" row; SyncDetailsSection maps the ordinals). */
enum class DeliveryState {
    /** The phone holds the key and Cove keeps its backup. */
    SAVED,

    /** The phone holds the key; Cove has no backup of it yet. */
    NO_BACKUP,

    /** Cove holds the key but the phone could not fetch it yet; the next sync retries. */
    RETRYING,
}

/** One ring of the Ring tab: Cove's record of it and where its key stands (null: nowhere yet). */
class BriefItem(@JvmField val ring: BoundRing, @JvmField val deliveryState: DeliveryState?)

/**
 * The Ring tab's view model (ScreenProvider case 7; SyncStatusUi.SyncStatusScreen): the wearer's
 * rings from Cove with their key state, Bluetooth and the companion-device association, the
 * phone sync's stored state, the running sync's phase, and a sync started by hand.
 * ScreenProvider sets the fields, calls [refresh] and launches [SyncEntryJob] (kind 0: [followSync]).
 */
class SyncEntry : ViewModel() {
    lateinit var ringRepository: HaloRingRepository
    lateinit var syncRepository: SyncRepository
    lateinit var syncCoordinator: SyncCoordinator
    lateinit var associationHandler: SyncNotifier
    lateinit var bluetooth: BluetoothController

    /** The presence watch on the stored rings (DI case 27), renewed while the association is on. */
    lateinit var presenceWatch: PhoneSyncManagerHolder
    lateinit var state: MutableStateFlow<RingUi>
    lateinit var ringUi: StateFlow<RingUi>

    /** The phone sync's stored state (PhoneSyncStore). */
    lateinit var syncState: StateFlow<PhoneSyncState>

    /** The running sync's phase, null when none runs (SyncCoordinator's StateBucket). */
    lateinit var syncNowResult: StateFlow<SyncPhase?>
    private var refreshJob: Job? = null
    private var syncJob: Job? = null

    /**
     * Shows Bluetooth's and the association's state at once, then Cove's rings (with the keys the
     * phone lacks fetched) on IO. A failed load keeps the rings shown and marks the failure; the
     * selection stays while its ring is listed, else falls to the first ring.
     */
    fun refresh() {
        refreshJob?.cancel()
        val association = associationHandler.b()
        state.update { RingUi(it.rings, it.loadFailed, bluetooth.checkState(), it.syncing, it.selectedSerial, association, it.linkFailed) }
        if (association == AssociationState.ON) presenceWatch.start()
        syncRepository.refresh()
        refreshJob = viewModelScope.launch {
            val items = try {
                withContext(Dispatchers.IO) {
                    val rings = CoveSyncApi(ringRepository).listRings()
                    syncRepository.fetchKeys(rings)
                    rings.map { BriefItem(it, keyState(it)) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("RingTab", "ring list failed (${e::class.simpleName})")
                null
            }
            state.update { ui ->
                val selected = ui.selectedSerial?.takeIf { serial -> items.orEmpty().any { it.ring.serial == serial } }
                    ?: items?.firstOrNull()?.ring?.serial
                RingUi(items ?: ui.rings, items == null, ui.transport, ui.syncing, selected, ui.backgroundLink, ui.linkFailed)
            }
        }
    }

    private fun keyState(ring: BoundRing): DeliveryState? {
        val onPhone = syncRepository.keyRegistry.containsKey(ring.serial)
        return when {
            onPhone && ring.hasKey -> DeliveryState.SAVED
            onPhone -> DeliveryState.NO_BACKUP
            ring.hasKey -> DeliveryState.RETRYING
            else -> null
        }
    }

    /** Shows the ring with [serial]. */
    fun select(serial: String) {
        state.update { RingUi(it.rings, it.loadFailed, it.transport, it.syncing, serial, it.backgroundLink, it.linkFailed) }
    }

    /**
     * The tab's "Keep in sync in the background": asks the system to associate the selected ring
     * (at the address the phone sync last heard it), its confirmation shown through
     * [startResolution]; StateUpdater takes the answer (kind 0 the association, kind 1 a refusal).
     */
    fun linkInBackground(startResolution: (Any?) -> Unit) {
        val serial = state.value.selectedSerial
        val address = syncState.value.ringAddresses.entries.firstOrNull { it.value == serial }?.key
        associationHandler.associate(address, startResolution, StateUpdater(0).also { it.store = this },
            StateUpdater(1).also { it.store = this })
    }

    /** A sync started by hand: it waits for a sync already running, then the rings are loaded again. */
    fun syncNow() {
        if (syncJob?.isActive == true) return
        syncJob = viewModelScope.launch {
            try {
                syncCoordinator.sync(SyncTrigger.MANUAL)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("RingTab", "sync failed (${e::class.simpleName})")
            }
            refresh()
        }
    }

    /**
     * Follows whether a sync runs (any sync, not only this tab's); each one that ends loads the rings
     * again. The end is read from the report a sync leaves, since a short sync's running flag can
     * be back to false before this collector reads it.
     */
    suspend fun followSync(): Unit = coroutineScope {
        launch { syncState.map { it.lastReport }.distinctUntilChanged().drop(1).collect { refresh() } }
        syncCoordinator.syncing.collect { running ->
            state.update { RingUi(it.rings, it.loadFailed, it.transport, running, it.selectedSerial, it.backgroundLink, it.linkFailed) }
        }
    }
}

/**
 * The Ring tab's collector that ScreenProvider case 7 launches (kind 0: [SyncEntry.followSync]),
 * in the compiled suspend lambda's shape (receiver, completion, kind).
 */
class SyncEntryJob(
    entry: SyncEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val block = (suspend { entry.followSync() }) as Function1<Continuation<Unit>, Any?>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = block.invoke(completion)
}
