/*
 * Loads one day into the view model's state. While the state is DayLoading it first shows a cached
 * copy of the day, then fetches the day from the server. On failure it keeps a shown DayLoaded for
 * the same day and adds the error message, or else sets DayError. On success it records the clock
 * time, then sets DayEmpty for a null result, or stores the day in the cache and sets DayLoaded.
 */
package unnamed

import dev.welmerio.halo.feature.dashboard.data.DayDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DayLoader(
    private val viewModel: CollectionJob,
    private val dayIso: String,
    private val tzOffsetMinutes: Int,
    private val timeZoneId: String,
) {
    suspend fun run() {

        val api = viewModel.api
        val snapshotCache = viewModel.snapshotCache
        val dateText = dayIso

        // Guard condition: current UI state == Loading
        val currentState = viewModel.state.value
        // The cache step runs only while loading; in any other state the fetch still runs, but no
        // cached day is shown first.
        if (currentState is DayLoading) {
            // Pre-populate UI from cache if warm
            var cachedDay: DayDto? = snapshotCache.findDay(dayIso)
            if (cachedDay == null) {
                val ownerId = snapshotCache.currentOwner()
                if (ownerId != null) {
                    val snapshot = snapshotCache.daysSnapshot
                    // The stored snapshot is read only when the in-memory snapshot is missing or
                    // belongs to another owner; the read runs on the IO dispatcher under
                    // snapshotCache.lock, and the last entry with a matching day wins.
                    if (snapshot?.owner != ownerId) {
                        cachedDay = withContext(
                            Dispatchers.IO,
                        ) { synchronized(snapshotCache.lock) { snapshotCache.loadDaysSnapshot(ownerId) } }
                            ?.days?.lastOrNull { it.day == dayIso }
                    }
                }
            }
            if (cachedDay != null) {
                // Showing the cached day lets a later failed fetch keep it on screen, because its
                // day matches dateText.
                viewModel.state.value = DayLoaded(dayIso, cachedDay, true)
            }
        }

        // Fetch from server
        val fetchResult = try {
            Result.success(api.fetchDay(tzOffsetMinutes, dayIso))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Error path
        val errorResult = fetchResult.exceptionOrNull()
        if (errorResult != null) {
            val latestState = viewModel.state.value
            val isApiException = errorResult is ApiException
            val fallbackMsg = "Couldn't reach Cove."
            val errorMsg = if (isApiException) {
                errorResult.displayMessage
            } else {
                val rawMsg = errorResult.message
                // A null or blank message, such as "  ", falls back to the fixed text.
                if (rawMsg != null && rawMsg.isNotBlank()) rawMsg else fallbackMsg
            }

            val newState = if (latestState is DayLoaded && latestState.day == dateText) {
                DayLoaded.copyWith(latestState, false, errorMsg)
            } else {
                DayError(dateText, errorMsg, false)
            }
            viewModel.state.value = newState
            return
        }

        // Success path
        val resultDay = fetchResult.getOrNull()
        // The clock's result is cast to Number, so any numeric type becomes a Long timestamp.
        viewModel.lastLoadedAt = (viewModel.clock.invoke() as Number).toLong()

        if (resultDay == null) {
            val emptyDay = DayEmpty()
            emptyDay.day = dateText
            viewModel.state.value = emptyDay
            return
        }

        snapshotCache.storeDay(timeZoneId, resultDay)
        viewModel.state.value = DayLoaded(dateText, resultDay)
    }
}
