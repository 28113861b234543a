package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.key.RingKeys

/**
 * The add-ring view model's updates of the stored progress ([AddRingController.postEvent]); [kind]
 * selects one. They are the progress cases of the merged [RingProgressTransform], which stays out
 * of the build with its Compose cases.
 */
class AddRingEvent(private val kind: Byte) : (AddRingProgress) -> AddRingProgress {
    override fun invoke(p: AddRingProgress): AddRingProgress = when (kind.toInt()) {
        1 -> p.copy(measureSkipped = true)
        // The ring was not reset and still holds this phone's key: it is kept as it is.
        2 -> p.copy(wasReset = false, keySource = RingKeys.Source.SEALED, keyOnRing = true)
        // The same instance is returned unchanged when there is no generation.
        5 -> if (p.generation != null) p.copy(introDone = true) else p
        6 -> p.copy(resetConfirmed = true)
        7 -> p.copy(firstSyncSkipped = true)
        // An inactive progress is replaced by a fresh instance, dropping all prior fields. An
        // active one is returned as is.
        9 -> if (!p.active) AddRingProgress(active = true) else p
        10 -> AddRingProgress()
        // Back to the reset: everything after the intro is cleared, the rest kept (unlike 10).
        else -> p.copy(
            resetPage = 0, resetConfirmed = false, serial = null, hardwareId = null, registered = false,
            wasReset = true, keySource = null, keyOnRing = false, measurementsOn = emptySet(), clockSet = false,
            measureSkipped = false, firstSync = null, firstSyncSkipped = false,
        )
    }
}
