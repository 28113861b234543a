package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The day's heart rate and HRV (RMSSD) figures, plus the values above/below baseline.
 */
@Serializable
data class DayBaselineDto(
    val hr: Double? = null,
    @SerialName("hrv_ms") val hrvMs: Double? = null,
    @SerialName("hr_above") val hrAbove: Double? = null,
    @SerialName("hrv_below") val hrvBelow: Double? = null,
)
