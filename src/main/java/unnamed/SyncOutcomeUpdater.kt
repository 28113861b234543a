package unnamed

import dev.welmerio.halo.feature.ring.sync.SyncReport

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
}
