package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The Ask tab's thread jobs, chosen by kind: 0 opens a thread (MultiCaseLambda case 9,
 * the bound openThread(int)) and polls it while an answer is pending; 1 polls the open
 * thread when the tab resumes (ActionDispatcher case 5, there named PollLoop).
 */
class OpenThreadJob(
    private val viewModel: ThreadSyncViewModel,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 1) {
            viewModel.pollWithBackoff(id, 0)
            return
        }
        val thread = try {
            viewModel.repository.fetchThread(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.state.update { it.copy(threadLoading = false, threadError = ErrorWrapper.describe(e)) }
            return
        }
        viewModel.state.update { it.copy(threadLoading = false) }
        viewModel.onThreadUpdate(thread)
    }
}
