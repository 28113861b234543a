/*
 * Saves or removes one tag through the model's api, then updates the shared uiState with
 * compare-and-set retries. On success the tag leaves savingTags, an undo entry may be recorded,
 * the undo job is restarted and today's data is refetched. On failure the entry is put back along
 * with an error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SaveItemFlow(
    private val restoreId: Int?,
    private val model: CheckinViewModel,
    private val name: String,
    private val value: String,
    private val persist: Boolean,
    private val note: String?,
    private val sortOrder: Int?,
) {
    suspend fun invokeSuspend() {
        val state = model.uiState
        val result = try {
            val api = model.api
            // A null restoreId means the tag is deleted; otherwise it is put under that id.
            if (restoreId == null) api.deleteTag(name, value)
            else api.putTag(restoreId, name, value)
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a save failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (result.isSuccess) {
            // Retries until no other update changed uiState in between; for example, savingTags
            // {a, b} with value a becomes {b}.
            do {
                val current = state.value
                val remaining = current.savingTags - value
                val saved = if (persist) UndoState(value, note ?: value, sortOrder) else null
            } while (!state.compareAndSet(current, current.copy(savingTags = remaining, undo = saved)))
            if (persist) {
                // The previous undo job is cancelled first, so only the newest one runs.
                model.undoJob?.cancel(null)
                model.undoJob = model.viewModelScope.launch { CheckinTaskFlow(model, 3).invokeSuspend() }
            }
            model.fetchToday()
        }
        // On failure, the entry is put back and an error shown, and the key is still dropped from
        // savingTags.
        if (result.exceptionOrNull() != null) {
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    model.applyTag(current, value, sortOrder).copy(
                        error = "Couldn't save that. Try again.",
                        savingTags = current.savingTags - value,
                    ),
                ))
        }
    }
}
