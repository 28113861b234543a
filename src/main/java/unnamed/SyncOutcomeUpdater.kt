package unnamed

import dev.welmerio.halo.feature.ring.sync.SyncReport
import unnamed.HaloUtilsKt.syncResultMessage

class SyncOutcomeUpdater(
    val viewModel: StatefulViewModel,
) {
    suspend fun run(): Any? {
        // The link action runs once. Only the state update below is retried.
        val action = viewModel.repository.linkAction(true, null) as SyncReport
        val state = viewModel.state
        while (true) {
            val value = state.value
            val current = value as RingState
            val message = syncResultMessage(action)
            val serial = viewModel.repository.loadRingList()
            // If state changed meanwhile, the loop rereads it and rebuilds the message and ring
            // list before trying again.
            if (state.compareAndSet(value, current.copy(serial = serial, message = message))) break
        }
        return null
    }

    companion object {
        /**
         * The add-ring wizard's data check ([StatefulViewModel.recheckData]) as the step its load runs
         * (a compiled `suspend () -> AddRingResult`): the sync's outcome and Cove's rings land in the
         * view model's state, the step itself has nothing to report.
         */
        @JvmStatic
        fun step(viewModel: StatefulViewModel): Function1<*, *> =
            (suspend { SyncOutcomeUpdater(viewModel).run(); NoAddRingResult }) as Function1<*, *>
    }
}
