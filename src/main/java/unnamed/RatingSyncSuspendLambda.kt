/*
 * Saves a morning rating and keeps the check-in screen state in line with the server. sync stores
 * the rating through the view model's scope, calls sendWithRetry, and maps each SyncOutcome onto
 * uiState. It schedules RatingSyncWorker when the outcome is RETRY and calls fetchToday after
 * SENT. fetchToday also calls sendWithRetry first, then loads the profile and the days and
 * rebuilds the state from them.
 */
package unnamed

import dev.welmerio.halo.feature.checkin.data.DayDto
import dev.welmerio.halo.feature.checkin.data.MeDto
import dev.welmerio.halo.feature.checkin.prompt.RatingSyncWorker
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.SaveState as SaveStatus
import unnamed.SyncOutcome2 as SyncOutcome

class RatingSyncSuspendLambda
{
	/**
	 * Stores the rating for [date] and sends it, first flushing a rating still queued for another day.
	 */
	suspend fun sync(date: LocalDate, rating: Int, savedState: CheckinUiState, viewModel: CheckinViewModel)
	{
		val pending = viewModel.scope.repository.pending

		if (pending != null && pending.day != date.toString())
		{
			// Another day's rating is still queued: it has to go out before this one replaces it.
			if (viewModel.scope.sendWithRetry() == SyncOutcome.RETRY)
			{
				RatingSyncWorker.enqueue(viewModel.clock.context)
				viewModel.uiState.update {
					it.copy(error = "Another morning's rating hasn't sent yet. Try again once you're online.")
				}
				// Returning before saveRating leaves the older queued rating in place and does not
				// store the new one.
				return
			}
		}

		viewModel.scope.saveRating(rating, date.toString())

		viewModel.uiState.update {
			// Every state update in sync checks the effective day, so a user who moved to another
			// day meanwhile sees that day's state unchanged.
			if (it.getEffectiveDay() == date)
				it.copy(error = null, rating = rating, ratingQueued = true, ratingSave = SaveStatus.Saving)
			else
				it
		}

		when (viewModel.scope.sendWithRetry())
		{
			SyncOutcome.NOTHING -> viewModel.uiState.update {
				if (it.getEffectiveDay() == date) it.copy(ratingSave = SaveStatus.Idle) else it
			}

			SyncOutcome.SENT            -> {
				viewModel.uiState.update {
					if (it.getEffectiveDay() == date)
						// ratingQueued stays true if the repository still holds a pending rating
						// after the send.
						it.copy(ratingQueued = viewModel.scope.repository.pending != null, ratingSave = SaveStatus.Saved)
					else
						it
				}
				// The refetch reloads the history and the shown rating from the server after a
				// successful send.
				viewModel.fetchToday()
			}

			SyncOutcome.RETRY           -> {
				// Sending failed for now; the worker sends it later.
				RatingSyncWorker.enqueue(viewModel.clock.context)
				viewModel.uiState.update {
					if (it.getEffectiveDay() == date) it.copy(ratingSave = SaveStatus.Idle) else it
				}
			}

			SyncOutcome.DROPPED         -> viewModel.uiState.update {
				if (it.getEffectiveDay() == date)
					// The rating rolls back to the one in savedState, the state passed in by the
					// caller.
					it.copy(error = "Cove refused that rating.", rating = savedState.rating, ratingQueued = false, ratingSave = SaveStatus.Idle)
				else
					it
			}
		}
	}

	/**
	 * Loads the profile and the day ratings into the UI state.
	 */
	suspend fun fetchToday(viewModel: CheckinViewModel)
	{
		val scope = viewModel.scope
		val uiState = viewModel.uiState
		// The snapshot is compared after both network calls finish.
		val pendingSnapshot = viewModel.pendingCount

		scope.sendWithRetry()

		val result: Result<Pair<MeDto, List<DayDto>>> = try
		{
			val me = viewModel.api.fetchMe()
			val days = viewModel.api.fetchDays()
			Result.success(Pair(me, days))
		}
		catch (throwable: CancellationException)
		{
			// Cancellation is rethrown so the generic catch below cannot turn it into a failed
			// load.
			throw throwable
		}
		catch (throwable: Throwable)
		{
			Result.failure(throwable)
		}

		if (viewModel.pendingCount != pendingSnapshot)
		{
			// The counter moved while loading: only the loading flag is cleared.
			uiState.update { it.copy(loading = false) }
			return
		}

		result.onSuccess { (me, days) ->
			val promptDay: LocalDate = LocalDate.parse(me.promptDay)
			uiState.update { state ->
				// An earlier day stays selected only while it lies before the prompt day.
				val viewingDay: LocalDate? = state.editingDay?.takeIf { it < promptDay }
				val effective: LocalDate = viewingDay ?: promptDay
				val pendingToday = scope.repository.pending?.takeIf { it.day == effective.toString() }

				val today: LocalDate = LocalDate.parse(me.today)
				val dayRating = CheckinViewModel.findDayRating(effective, days, pendingToday)
				val queued = pendingToday != null
				// drinks is null when there is no drinks tag, while the caffeine and sick flags
				// need a positive value.
				val drinks: Int? = me.tags.firstOrNull { it.kind == "drinks" }?.value
				val caff: Boolean = me.tags.any { it.kind == "late_caffeine" && it.value > 0 }
				val sick: Boolean = me.tags.any { it.kind == "sick" && it.value > 0 }
				state.copy(loadFailed = false,
						loading = false,
						error = null,
						wakeDay = today,
						calendarDay = promptDay,
						editingDay = viewingDay,
						rating = dayRating,
						ratingQueued = queued,
						drinks = drinks, lateCaffeine = caff, sick = sick,
						history = days,
				)
			}
		}.onFailure {
			// On failure the loaded data fields are kept, and only the flags and the error message
			// change.
			uiState.update { state ->
				state.copy(loadFailed = true, loading = false, error = "Couldn't reach Cove. Try again in a moment.")
			}
		}
	}
}
