package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The check-in view model's timed tasks, chosen by [kind] as in the merged classes. Kind 3 takes
 * the undo offer away after [UNDO_MILLIS] (SaveItemFlow starts it as the model's undoJob).
 */
class CheckinTaskFlow(private val model: CheckinViewModel, private val kind: Int) {
    suspend fun invokeSuspend() {
        when (kind) {
            3 -> {
                delay(UNDO_MILLIS)
                model.uiState.update { it.copy(undo = null) }
            }
        }
    }

    companion object {
        const val UNDO_MILLIS = 5_000L
    }
}
