package unnamed

import dev.welmerio.halo.feature.insights.data.ThreadDto
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sends a question (MultiCaseLambda case 8, the bound ask(String), launches it): without a
 * thread it starts one, else it is a follow-up in that thread. The answer comes as the thread, its
 * new question pending, and is handed to onThreadUpdate, which polls it. The same body is written
 * out as loadThreadUpdate in RepositoryCoroutine.kt.
 */
class SendQuestionJob(
    private val thread: ThreadDto?,
    private val viewModel: ThreadSyncViewModel,
    private val question: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            Result.success(
                if (thread == null) viewModel.repository.startThread(question) else viewModel.repository.followUp(thread.id, question),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure { error ->
            viewModel.state.update { it.copy(sending = false, threadError = ErrorWrapper.describe(error)) }
        }.onSuccess { answered ->
            viewModel.state.update { it.copy(sending = false) }
            viewModel.onThreadUpdate(answered)
        }
    }
}
