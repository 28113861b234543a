package unnamed

import androidx.lifecycle.viewModelScope
import dev.welmerio.halo.feature.checkin.data.DayDto
import dev.welmerio.halo.feature.checkin.data.MeDto
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckinViewModel : BaseViewModel() {
    private var debounceJob: Job? = null
    private lateinit var clock: Clock
    lateinit var state: StateFlow<CheckinUiState>
    private lateinit var eventLog: FlowHost
    private lateinit var api: CheckinRepository
    private lateinit var uiState: MutableStateFlow<CheckinUiState>
    private var pendingCount = 0

    fun dismissError() {
        uiState.update {
            it
                .copy(loadFailed = it.loaded || it.error != null)
        }
        viewModelScope.launch { fetchToday() }
    }

    private fun applyTag(state: CheckinUiState, kind: String, value: Int?): CheckinUiState = when (kind) {
        "drinks" -> state
            .copy(drinks = value)

        "late_caffeine" -> state
            .copy(lateCaffeine = value != null && value > 0)

        else -> state
            .copy(sick = value != null && value > 0)
    }

    fun addTag(kind: String, pillId: String, value: Int?, setToInt: Boolean) {
        val day = uiState.value.calendarDay ?: return
        val date = day
            .toString()

        // Only one save per kind may run at a time; a repeat call while it is saving is ignored.
        if (kind in uiState.value.savingTags) return
        // The tag's value before this change.
        val newValue = uiState.value.let { current ->
            when (kind) {
                "drinks" -> current.drinks
                "late_caffeine" -> if (current.lateCaffeine) 1 else null
                else -> if (current.sick) 1 else null
            }
        }

        // Bumped on every change so a fetchToday started earlier sees a different count and drops
        // its result.
        pendingCount += 1
        debounceJob?.cancel()

        // Applied before the request, so the UI shows the new value at once.
        uiState.update { current ->
            applyTag(current, kind, value)
                .copy(message = null, savingTags = current.savingTags + kind, snackbar = null)
        }

        viewModelScope.launch {
            try {
                api.postTagEvent(date, kind, pillId, value, setToInt)
            } catch (err: CancellationException) {
                // Rethrown so cancellation is not treated as a failed save and rolled back.
                throw err
            } catch (err: Throwable) {
                // Puts back the value read before the change.
                uiState.update { applyTag(it, kind, newValue) }
            } finally {
                // Runs on success, failure and cancellation, so the kind can always be changed
                // again.
                uiState.update { it.copy(savingTags = it.savingTags - kind) }
            }
        }
    }

    private suspend fun fetchToday() {
        val requestId = pendingCount
        // A failure in either call leaves the state unchanged.
        val result: Result<Pair<MeDto, List<DayDto>>> = try {
            Result.success(
                api
                    .fetchMe() to api
                    .fetchDays()
            )
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            Result.failure(err)
        }
        result.onSuccess { (me, days) ->
            // Drop the result if a tag was changed while loading.
            if (pendingCount == requestId) {
                uiState.update { current ->
                    val drinks = me.tags.firstOrNull { it.kind == "drinks" }?.value
                    val lateCaffeine = me.tags.any { it.kind == "late_caffeine" && it.value > 0 }
                    val sick = me.tags.any { it.kind == "sick" && it.value > 0 }
                    current.copy(
                        loaded = false,
                        loadFailed = false,
                        drinks = drinks,
                        lateCaffeine = lateCaffeine,
                        sick = sick,
                        days = days
                    )
                }
            }
        }
    }

    companion object {
        /**
         * A pending day wins even when its rating is null; stored ratings outside 1..5 give null.
         */
        fun findDayRating(date: LocalDate, days: List<DayDto>, pending: PendingDay?): Int? {
            if (pending != null) return pending.rating
            return days.firstOrNull { it.day == date.toString() }?.rating?.takeIf { it in 1..5 }
        }
    }
}
