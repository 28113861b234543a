/*
 * Holds the question-thread state and drives it with coroutines. start loads the thread list,
 * openThread and ask launch jobs for one thread, and onThreadUpdate stores a received thread.
 * While pollingEnabled is set, a thread whose answer is pending is refetched with growing delays
 * until it settles.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.welmerio.halo.feature.insights.data.ThreadDto
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ThreadSyncViewModel : ViewModel() {
    /**
     * The repository and both state flows must be assigned before any method runs, or the first
     * access throws.
     */
    lateinit var repository: InsightRepository
    lateinit var state: MutableStateFlow<ThreadsState>
    lateinit var uiState: StateFlow<ThreadsState>
    @JvmField var pollingEnabled = false
    private var syncJob: Job? = null
    @JvmField var pollJob: Job? = null
    @JvmField var sendJob: Job? = null

    fun start() {
        syncJob?.cancel()
        state.update { it.copy(questionsLoading = true, questionsError = null) }
        syncJob = viewModelScope.launch {
            val result =
                try {
                    Result.success(repository.fetchThreads().threads)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            result.fold(
                onSuccess = { conversations ->
                    state.update { it.copy(questionsLoading = false, questions = conversations) }
                    if (pollingEnabled) {
                        // Only the first pending thread is polled, and it runs inside this sync
                        // job, so a later start cancels it.
                        conversations.firstOrNull { it.pending }
                            ?.let { pending -> pollWithBackoff(pending.id, 0) }
                    }
                },
                onFailure = { error ->
                    state.update { it.copy(questionsLoading = false, questionsError = ErrorWrapper.describe(error)) }
                },
            )
        }
    }

    fun stop() {
        // When polling is on, the reload also cancels any poll running in the earlier sync job,
        // because start cancels that job first.
        pollJob?.cancel()
        state.update { it.copy(thread = null, sending = false, threadError = null) }
        if (pollingEnabled) {
            start()
        }
    }

    /**
     * Sends a question, 1 to 1000 characters once trimmed: a new thread, or a follow-up in the open
     * one while nothing is sending, no answer is pending and it holds fewer than 40 messages.
     * (MultiCaseLambda case 8 holds the same body.)
     */
    fun ask(text: String) {
        val question = text.trim()
        // For example, "  hi  " trims to "hi" and passes, while 1001 trimmed characters, or a call
        // made while sending, returns silently.
        if (question.isEmpty() || question.length > 1000 || state.value.sending) return
        val thread = state.value.thread
        if (thread != null && (thread.hasPending || thread.messages.size >= 40)) return
        sendJob?.cancel()
        state.update { it.copy(sending = true, threadError = null) }
        // The job receives the thread seen at call time (null for a new thread), this view model
        // and the trimmed question.
        sendJob = viewModelScope.launch(block = SendQuestionJob(thread, this, question, null))
    }

    /** Opens a thread; it shares the send job, so an open and a send cancel each other. */
    fun openThread(id: Int) {
        sendJob?.cancel()
        state.update { it.copy(thread = null, threadLoading = true, threadError = null) }
        sendJob = viewModelScope.launch(block = OpenThreadJob(this, id, null, 0))
    }

    /**
     * If the answer is pending, polling runs in the caller's coroutine, so this suspends until
     * polling ends.
     */
    suspend fun onThreadUpdate(thread: ThreadDto) {
        state.update { it.copy(thread = thread, sending = false, threadError = null) }
        if (thread.hasPending && pollingEnabled) {
            pollWithBackoff(thread.id, 0)
        }
    }

    /**
     * Returns once polling is turned off or a fetched thread has no pending answer. A failed fetch
     * is recorded as threadError, and the loop retries with a longer delay.
     */
    suspend fun pollWithBackoff(id: Int, startAttempt: Int) {
        var attempt = startAttempt
        while (pollingEnabled) {
            // 2 s grown by 1.5x per attempt (at most 8 steps), capped at 15 s
            var delayMs = 2_000.0
            // Attempt 0 waits 2 s, 1 waits 3 s and 2 waits 4.5 s. From attempt 5 (about 15.2 s)
            // the wait is capped at 15 s.
            repeat(min(attempt, 8)) { delayMs *= 1.5 }
            delay(min(delayMs.toLong(), 15_000L))
            attempt++
            val result =
                try {
                    Result.success(repository.fetchThread(id))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            // The flag is checked again after the fetch, so a result that arrives after polling
            // was turned off is dropped.
            if (!pollingEnabled) return
            result.fold(
                onSuccess = { thread ->
                    state.update { it.copy(thread = thread, threadError = null) }
                    if (!thread.hasPending) return
                },
                onFailure = { error ->
                    state.update { it.copy(threadError = ErrorWrapper.describe(error)) }
                },
            )
        }
    }

    companion object
}
