package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The brief tab (ScreenProvider case 11): today's morning brief, the briefs of the days before
 * and the illness early warning with its history and dismiss. ScreenProvider sets the fields and
 * calls load().
 */
class BriefsViewModel : ViewModel() {
    lateinit var repository: InsightRepository
    lateinit var state: MutableStateFlow<BriefsUiState>
    lateinit var uiState: StateFlow<BriefsUiState>
    private var loadJob: Job? = null

    /**
     * The three loads of the page, run side by side by InsightsLoadCoroutine.loadBriefs (the days
     * before are the listed briefs other than today's, newest first).
     */
    val todayChain = InsightsLoad { checkNotNull(repository.fetchBrief()) }
    val illnessChain = InsightsLoad { repository.fetchIllness() }
    val briefsChain = InsightsLoad { repository.fetchBriefs() }
    private var dismissJob: Job? = null

    /** Loads the whole page; a failure of any part shows the failure. */
    fun load() {
        loadJob?.cancel()
        state.value = BriefsLoading
        loadJob = viewModelScope.launch {
            state.value = try {
                BriefsLoaded(InsightsLoadCoroutine.loadBriefs(this@BriefsViewModel))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                BriefsFailure(ErrorWrapper.describe(e))
            }
        }
    }

    /**
     * Reloads while the page stays shown (the picked day and the history view are kept); a
     * failure keeps the page and carries the message. Without a page it loads afresh.
     */
    fun refresh() {
        if (state.value !is BriefsLoaded) return load()
        loadJob?.cancel()
        updateContent { it.copy(refreshing = true, refreshError = null) }
        loadJob = viewModelScope.launch {
            val fresh = try {
                InsightsLoadCoroutine.loadBriefs(this@BriefsViewModel)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                updateContent { it.copy(refreshing = false, refreshError = ErrorWrapper.describe(e)) }
                return@launch
            }
            updateContent { fresh.copy(selectedDay = it.selectedDay, historyOpen = it.historyOpen) }
        }
    }

    /** Shows the brief of a past day; null goes back to today's. */
    fun selectDay(day: String?) = updateContent { it.copy(selectedDay = day) }

    /** Opens or closes the early-warning history. */
    fun showHistory(open: Boolean) = updateContent { it.copy(historyOpen = open) }

    /** Dismisses the standing early warning; Cove's answer replaces the flag in current and history. */
    fun dismissWarning() {
        val day = (state.value as? BriefsLoaded)?.content?.activeFlag()?.day ?: return
        updateContent { it.copy(dismissing = true, dismissError = null) }
        dismissJob?.cancel()
        dismissJob = viewModelScope.launch {
            val flag = try {
                repository.dismissInsight(day)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                updateContent { it.copy(dismissing = false, dismissError = ErrorWrapper.describe(e)) }
                return@launch
            }
            updateContent { content ->
                val illness = content.illness?.let { d ->
                    d.copy(
                        current = if (d.current?.day == day) flag else d.current,
                        history = d.history.map { if (it.day == day) flag else it },
                    )
                }
                content.copy(illness = illness, dismissing = false)
            }
        }
    }

    private fun updateContent(change: (InsightsState) -> InsightsState) =
        state.update { current -> if (current is BriefsLoaded) BriefsLoaded(change(current.content)) else current }
}

/** One load of the brief page. */
fun interface InsightsLoad<T> {
    suspend fun load(): T
}
