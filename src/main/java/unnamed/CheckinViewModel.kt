package unnamed

import androidx.lifecycle.ViewModel as BaseViewModel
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
    /** The job that takes the undo offer away again (CheckinTaskFlow kind 3). */
    var undoJob: Job? = null
    lateinit var clock: ContextHolder
    lateinit var uiStateFlow: StateFlow<CheckinUiState>
    lateinit var scope: HttpRetrySender
    lateinit var api: CheckinRepository
    lateinit var uiState: MutableStateFlow<CheckinUiState>
    var pendingCount = 0

    fun dismissError() {
        uiState.update {
            it
                .copy(loadFailed = it.loading || it.error != null)
        }
        viewModelScope.launch { fetchToday() }
    }

    fun applyTag(state: CheckinUiState, kind: String, value: Int?): CheckinUiState = when (kind) {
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
                .copy(error = null, savingTags = current.savingTags + kind, undo = null)
        }

        viewModelScope.launch {
            try {
                if (value == null) api.deleteTag(date, kind) else api.putTag(value, date, kind)
                // A change made with setToInt can be undone: the undo bar puts back the value before it.
                if (setToInt) {
                    uiState.update { it.copy(undo = UndoState(kind, pillId, newValue)) }
                    // Only one undo offer runs at a time; it goes away after CheckinTaskFlow.UNDO_MILLIS.
                    undoJob?.cancel()
                    undoJob = viewModelScope.launch { CheckinTaskFlow(this@CheckinViewModel, 3).invokeSuspend() }
                }
            } catch (err: CancellationException) {
                // Rethrown so cancellation is not treated as a failed save and rolled back.
                throw err
            } catch (err: Throwable) {
                // Puts back the value read before the change and shows the failure.
                uiState.update { applyTag(it, kind, newValue).copy(error = err.message ?: err.toString()) }
            } finally {
                // Runs on success, failure and cancellation, so the kind can always be changed
                // again.
                uiState.update { it.copy(savingTags = it.savingTags - kind) }
            }
        }
    }

    /** Sends a queued rating, then loads the check-in day (RatingSyncSuspendLambda.fetchToday). */
    suspend fun fetchToday() = RatingSyncSuspendLambda().fetchToday(this)

    /** A tap on a tag pill: late caffeine and sick switch on and off, drinks go 1, 2, 3, none. */
    fun toggleTag(kind: String) {
        val current = uiState.value
        when (kind) {
            "late_caffeine" -> addTag(kind, "Late caffeine", if (current.lateCaffeine) null else 1, true)
            "sick" -> addTag(kind, "Sick", if (current.sick) null else 1, true)
            "drinks" -> addTag(kind, "Drinks", when (val drinks = current.drinks ?: 0) { 0 -> 1; 1, 2 -> drinks + 1; else -> null }, true)
        }
    }

    /**
     * Puts back the tag change that the undo bar offers (SaveItemFlow); the undo itself can't be
     * undone. A failed undo shows the value it had and an error.
     */
    fun undo() {
        val current = uiState.value
        val undo = current.undo ?: return
        val day = current.calendarDay ?: return
        if (undo.kind in current.savingTags) return
        undoJob?.cancel()
        val shown = when (undo.kind) {
            "drinks" -> current.drinks
            "late_caffeine" -> if (current.lateCaffeine) 1 else null
            else -> if (current.sick) 1 else null
        }
        pendingCount += 1
        uiState.update { applyTag(it, undo.kind, undo.previous).copy(error = null, savingTags = it.savingTags + undo.kind, undo = null) }
        viewModelScope.launch {
            SaveItemFlow(undo.previous, this@CheckinViewModel, day.toString(), undo.kind, false, undo.label, shown).invokeSuspend()
        }
    }

    /**
     * Shows an earlier day, from 13 days before the check-in day up to the day before it; any
     * other pick goes back to the check-in day.
     */
    fun selectDay(date: LocalDate?) {
        val day = uiState.value.calendarDay ?: return
        val picked = date?.takeIf { it < day && it >= day.minusDays(13) }
        val shown = picked ?: day
        val pending = scope.repository.pending?.takeIf { it.day == shown.toString() }
        @Suppress("UNCHECKED_CAST")
        uiState.update {
            it.copy(editingDay = picked, error = null, rating = findDayRating(shown, it.history as List<DayDto>, pending),
                ratingQueued = pending != null, ratingSave = SaveState.Idle)
        }
    }

    /**
     * A rating for the day shown (MultiCaseLambda 3 in the app): queued on the phone, then sent;
     * nothing happens before the check-in day is known.
     */
    fun rate(rating: Int) {
        val current = uiState.value
        val date = current.getEffectiveDay() ?: return
        pendingCount += 1
        viewModelScope.launch { RatingSyncSuspendLambda().sync(date, rating, current, this@CheckinViewModel) }
    }

    fun refresh() {
        viewModelScope.launch { fetchToday() }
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
