package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import kotlin.coroutines.Continuation

/**
 * The add-a-ring screen's state (ScreenProvider case 0's `uiState`): the stored progress with the
 * view model's own state, Bluetooth's state as the view model's controller reports it, and the
 * time of the combination. The compiled suspend lambda's shape (view model, completion) is kept;
 * it never suspends.
 */
class AddRingStateMapper(
    private val viewModel: StatefulViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function3<Any?, Any?, Continuation<AddRingUiState>, Any?> {
    override fun invoke(progress: Any?, state: Any?, completion: Continuation<AddRingUiState>): Any? {
        val own = state as RingState
        return AddRingUiState().apply {
            this.progress = progress as AddRingProgress
            busy = own.activeStep
            notice = own.result
            dataCheck = own.serial
            dataCheckSync = own.message
            eraseAcknowledged = own.eraseAcknowledged
            keyInCove = own.keyInCove
            transport = viewModel.dispatcher.checkState()
            nowMs = System.currentTimeMillis()
        }
    }
}
