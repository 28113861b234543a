package unnamed

import dev.welmerio.halo.feature.insights.data.ThreadDto
import dev.welmerio.halo.feature.insights.data.ThreadSummaryDto

/**
 * The Ask tab's state (ThreadSyncViewModel): the earlier questions (thread summaries) with their
 * load state, and the open thread with its own load, send and error state.
 * The same class is called AskState (ScreenProvider, HomeScreens) and ThreadUiState
 * (MultiCaseLambda); field order is that of their constructor and copy calls.
 */
data class ThreadsState(
    @JvmField val questions: List<ThreadSummaryDto> = emptyList(),
    @JvmField val questionsLoading: Boolean = true,
    @JvmField val questionsError: StatusMessage? = null,
    @JvmField val thread: ThreadDto? = null,
    @JvmField val threadLoading: Boolean = false,
    @JvmField val sending: Boolean = false,
    @JvmField val threadError: StatusMessage? = null,
)
