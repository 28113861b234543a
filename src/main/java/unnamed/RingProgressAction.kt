package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Suspend block running one step of the add-ring flow; [variant] selects the step. */
// The steps run on the view model's controller. [StatefulViewModel.load] runs it (a
// `suspend () -> AddRingResult`); what it returns is the step's result, null when there is
// nothing to show.
class RingProgressAction(
    @JvmField val viewModel: AddRingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : suspend () -> AddRingResult? {

    override suspend fun invoke(): AddRingResult? {
        val viewModel = this.viewModel
        val repo = viewModel.repository
        return when (variant.toInt()) {
            // PAIR: find the reset ring and register it; once it is registered the KEY step shows
            // with nothing to report.
            0 -> repo.refreshSyncState().takeUnless { it is LinkResult.NewRing && repo.holder.progress.value.registered }

            // KEY: agree the key with Cove and set it on the ring, one call at a time.
            1 -> keyBackedUp(repo.withLock())

            // Register the ring again without the setup sync and drop its pending key.
            2 -> keyBackedUp(repo.disconnectRing())

            3 -> {
                // FIRST_SYNC. A sync still pending is reported as null: the step shows its report.
                val outcome = repo.linkRing()
                if (outcome !is LinkResult.FirstSyncPending) outcome else null
            }

            4 -> {
                // The loaded ring list is written into the view model's state (its dataCheck).
                val details = repo.loadRingList()
                @Suppress("UNCHECKED_CAST")
                val state = viewModel.state as MutableStateFlow<RingState>
                // update retries until no other writer has changed the state between the read and
                // the write.
                state.update { current -> RingState.copy(current, false, null, null, details, null, false, 0, 119) }
                null
            }

            5 -> {
                // A null serial is sent as an empty string. The result is not returned: the
                // progress shows whether the ring was registered.
                val serial = repo.holder.progress.value.serial
                repo.resolveRingLink(serial ?: "", false)
                null
            }

            // Variant 6, and any variant above 5: MEASURE, switch the measurements on and set the clock.
            else -> repo.loadMeasurementState()
        }
    }

    /**
     * A key step that went through, with Cove holding the ring's key, leaves the key with Cove: the
     * screens stop warning of a missing backup.
     */
    private fun keyBackedUp(outcome: LinkResult?): LinkResult? {
        val serial = viewModel.repository.holder.progress.value.serial ?: ""
        @Suppress("UNCHECKED_CAST")
        if (outcome == null && !viewModel.repository.ringKeys.hasPendingKey(serial))
            (viewModel.state as MutableStateFlow<RingState>).update { it.copy(keyInCove = true) }
        return outcome
    }
}
