package unnamed

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.ReadinessDayDto
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto
import dev.welmerio.halo.feature.dashboard.data.Spo2DayDto
import dev.welmerio.halo.feature.dashboard.data.TrendsDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto

/**
 * What the Sleep screen shows (SleepViewModel, ScreenProvider case 3): loading, signed out
 * (no wearer of one's own), the nights ([NightData]), or a failure ([FailedResult], "Failed").
 */
interface NightUiState

data object NightLoading : NightUiState

data object NightSignedOut : NightUiState

data class NightData(val value: DashboardUiState) : NightUiState

/** The Sleep screen's content: the shown night, the wearer's recent days and the trends. */
data class DashboardUiState(
    val wearer: WearerDto,
    val selected: NightDto?,
    val isLoadingNight: Boolean,
    val nightErrorMessage: String?,
    val recentSleep: List<SleepDayDto>,
    val latestActivity: ActivityDayDto?,
    val sleepDays: List<SleepDayDto>,
    val readinessDays: List<ReadinessDayDto>,
    val spo2Days: List<Spo2DayDto>,
    val activityDays: List<ActivityDayDto>,
    val nightSpo2Average: Double?,
    val nightTemperatureDeviation: Double?,
    val range: TrendsRange,
    val trends: TrendsDto?,
    val showTrends: Boolean,
    val isLoadingTrends: Boolean,
    val trendsErrorMessage: String?,
    val isRefreshing: Boolean,
    val refreshErrorMessage: String?,
    val isCached: Boolean,
) {
    /** The days that have a night to show (a sleep total or a score), oldest first. */
    fun nights(): List<String> = sleepDays.mapNotNull { day -> day.day.takeIf { day.totalSleepSeconds != null || day.score != null } }
}

/**
 * The night next to [day] among the days with data: the server's own [hint] (prev_day/next_day)
 * when it gives one, else the nearest day before ([before]) or after it.
 */
internal fun List<String>.adjacentDayTo(day: String, before: Boolean, hint: String?): String? =
    hint ?: if (before) filter { it < day }.maxOrNull() else filter { it > day }.minOrNull()

/** The nights already fetched, the 30 most recently used (BoundedLruMap's night variant). */
class QueryExpander : LinkedHashMap<String, NightDto>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, NightDto>?): Boolean = size > 30
}
