/*
 * Fetches each listed night in order and caches each one that loads; a failed fetch is skipped so
 * later dates still load, while cancellation is rethrown and stops the loop.
 */
package unnamed

import java.util.concurrent.CancellationException

class NightLoader(
    private val dates: ArrayList<String>,
    private val dashboardViewModel: SleepViewModel,
    private val tzOffsetMinutes: Int,
) {
    suspend fun run() {

        for (date in dates) {
            val result = try {
                Result.success(dashboardViewModel.api.fetchNight(tzOffsetMinutes, date))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { night ->
                dashboardViewModel.cacheNight(night)
            }
        }
    }
}
