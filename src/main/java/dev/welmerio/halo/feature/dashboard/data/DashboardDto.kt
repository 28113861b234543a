/*
 * Serializable dashboard payload in which every list defaults to empty and the latest night
 * defaults to null when its key is absent.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DashboardDto(
    val sleep: List<SleepDayDto> = emptyList(),
    val readiness: List<ReadinessDayDto> = emptyList(),
    val activity: List<ActivityDayDto> = emptyList(),
    val spo2: List<Spo2DayDto> = emptyList(),
    @SerialName("latest_night") val latestNight: NightDto? = null,
)
