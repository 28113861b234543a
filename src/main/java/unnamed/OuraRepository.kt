package unnamed

import dev.welmerio.halo.core.getDataOrThrow
import dev.welmerio.halo.feature.dashboard.data.DayDto
import dev.welmerio.halo.feature.dashboard.data.OuraApi
import dev.welmerio.halo.feature.dashboard.data.TrendsDto
import retrofit2.HttpException as HttpStatusException

/**
 * Access to the Oura endpoints used by the dashboard; each response envelope is unwrapped.
 */
class OuraRepository(@JvmField val api: OuraApi) {
    companion object {}

    suspend fun fetchDashboard(userId: Int, days: Int) =
        api.dashboard(userId, days).getDataOrThrow()

    /** The caller's own wearer, wrapped in [WearerFound], or [NoWearer]. */
    suspend fun fetchSelfWearer(): WearerLookup {
        // Errors in the overview envelope propagate; the first wearer marked isSelf wins, and if
        // there is none the result is NoWearer.
        val self = api.overview().getDataOrThrow().wearers.firstOrNull { it.isSelf }
            ?: return NoWearer
        return WearerFound(self)
    }

    /** When the caller's own data was last summarized, or null. */
    suspend fun fetchSummaryTime() =
        (fetchSelfWearer() as? WearerFound)?.wearer?.summarizedAt

    /** The day for a wearer, or null when the API reports an invalid range. */
    suspend fun fetchDay(wearerId: Int, asOf: String): DayDto? = try {
        api.day(wearerId, asOf).getDataOrThrow()
    } catch (e: ApiError) {
        // Only this error code becomes null; every other API error is rethrown.
        if (e.errorCode == "oura.invalid_range") null else throw e
    }

    /** Trends for a wearer, or null on a 404 or 405 status. */
    suspend fun fetchTrends(wearerId: Int, range: TrendsRange): TrendsDto? = try {
        api.trends(wearerId, range.key).getDataOrThrow()
    } catch (e: ApiError) {
        // Both exception types are checked, so a 404 or 405 gives null whichever one carries it.
        if (e.status == 404 || e.status == 405) null else throw e
    } catch (e: HttpStatusException) {
        if (e.code() == 404 || e.code() == 405) null else throw e
    }

    /**
     * Unlike fetchDay, no error is mapped here, so every failure propagates.
     */
    suspend fun fetchNight(wearerId: Int, asOf: String) =
        api.night(wearerId, asOf).getDataOrThrow()
}
