/*
 * Holds one day of activity figures, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only day is required; any metric missing from the JSON becomes null.
 */
@Serializable
data class ActivityDayDto(
    val day: String,
    val steps: Int? = null,
    @SerialName("active_minutes") val activeMinutes: Int? = null,
    @SerialName("still_minutes") val stillMinutes: Int? = null,
    @SerialName("daytime_hr") val daytimeHr: Int? = null,
    @SerialName("daytime_hrv") val daytimeHrv: Int? = null,
    @SerialName("stress_minutes") val stressMinutes: Int? = null,
)
