package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.add.AddRingProgressStore
import dev.welmerio.halo.ringproto.RingFeature

/** How a step of the add-ring flow ([AddRingController]) ended; null there means it went through. */
sealed class LinkResult : AddRingResult() {
    data object NoSerial : LinkResult()
    data object FirstSyncPending : LinkResult()
    /** Cove refused the ring (it belongs to someone else), or the ring is neither on Cove nor here. */
    data object RegisterFailed : LinkResult()
    /** No key could be agreed with Cove. */
    data object NoSource : LinkResult()
    data object RingRemoved : LinkResult()
    data object NoNewRing : LinkResult()
    data class NewRing(val serial: String) : LinkResult()
    data object Ok : LinkResult()
    data object Busy : LinkResult()
    data object Timeout : LinkResult()
    data object BluetoothNotReady : LinkResult()
    data object RingNotFound : LinkResult()
}

/** The link broke or took too long ([AddRingController.linkWithTimeout]). */
data class LinkFailure(val message: String) : LinkResult()

/** The measurements still off after the MEASURE step's pass, and whether the clock is set. */
data class MeasurementState(val missing: Set<RingFeature>, val clockSet: Boolean) : LinkResult()

/** Tells a block that returned null apart from a timeout in [AddRingController.linkWithTimeout]. */
class LinkAttempt(val result: LinkResult?)

/** A link to the ring failed while a step ran on it; [refusal] is the step's result when the ring refused the key. */
class RingLinkException(message: String?, cause: Throwable? = null, val refusal: LinkResult? = null) : Exception(message, cause)

/** The rings Cove knows for the wearer ([AddRingController.loadRingList]). */
sealed class RingListResult {
    data object RingLoadFailed : RingListResult()
    data object RingNone : RingListResult()
    data class Rings(val rings: List<Ring>) : RingListResult()
}

/** The add-ring progress store under the names the controller gives it. */
typealias AddRingProgressSink = AddRingProgressStore
typealias FlowHost = AddRingProgressStore

/** Flags the DI graph hands the controller that it does not read. */
typealias FlagProvider = Any

/** Applies [block] to the stored progress and persists the result. */
fun AddRingProgressStore.update(block: (AddRingProgress) -> AddRingProgress) =
    updateProgress { block(it as AddRingProgress) }

/** A ring advertises its serial as its Bluetooth name. */
val RingDevice.serial: String? get() = runCatching { device.name }.getOrNull()

/** The ring lock under the name the add-ring controller reads. */
val SyncMutex.mutex: kotlinx.coroutines.sync.Mutex get() = lock
