package unnamed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/**
 * What the Ask tab's resume effect (ActionDispatcher case 5) leaves to run on pause or dispose:
 * polling stops until the tab resumes (a poll in flight then drops its result).
 */
class StateHandle : LifecyclePauseOrDisposeEffectResult {
    @JvmField var owner: ThreadSyncViewModel? = null

    override fun runPauseOrOnDisposeEffect() {
        val viewModel = owner ?: return
        viewModel.pollingEnabled = false
        viewModel.pollJob?.cancel()
    }
}
