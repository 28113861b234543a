package unnamed

import dev.welmerio.halo.feature.insights.data.ThreadDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a question (MultiCaseLambda case 8, the bound ask(String), launches it): without a
 * thread it starts one, else it is a follow-up in that thread. The answer comes as the thread, its
 * new question pending, and is handed to onThreadUpdate, which polls it.
 */
class SendQuestionJob(
    private val thread: ThreadDto?,
    private val viewModel: ThreadSyncViewModel,
    private val question: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Sends the question (loadThreadUpdate in RepositoryCoroutine.kt). */
    override suspend fun invoke(scope: CoroutineScope) = loadThreadUpdate(thread, viewModel, question)
}
