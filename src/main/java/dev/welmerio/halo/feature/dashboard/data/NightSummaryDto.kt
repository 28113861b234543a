/*
 * Holds one day's sleep summary decoded from JSON by kotlinx.serialization, with @SerialName
 * mapping the snake_case keys onto these properties. Only day must be present; every other field
 * defaults to null, so a payload missing any of them still decodes.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Durations are whole seconds held as Int, while bedtime and lowest-heart-rate times stay raw
 * strings and are never parsed here, so callers must do any date or time conversion themselves.
 */
@Serializable
data class NightSummaryDto(
    val day: String,
    @SerialName("bedtime_start") val bedtimeStart: String? = null,
    @SerialName("bedtime_end") val bedtimeEnd: String? = null,
    @SerialName("total_sleep_seconds") val totalSleepSeconds: Int? = null,
    @SerialName("time_in_bed_seconds") val timeInBedSeconds: Int? = null,
    @SerialName("awake_seconds") val awakeSeconds: Int? = null,
    @SerialName("deep_seconds") val deepSeconds: Int? = null,
    @SerialName("light_seconds") val lightSeconds: Int? = null,
    @SerialName("rem_seconds") val remSeconds: Int? = null,
    val efficiency: Int? = null,
    @SerialName("average_heart_rate") val averageHeartRate: Double? = null,
    @SerialName("lowest_heart_rate") val lowestHeartRate: Double? = null,
    @SerialName("average_hrv") val averageHrv: Double? = null,
    @SerialName("average_breath") val averageBreath: Double? = null,
    @SerialName("lowest_heart_rate_at") val lowestHeartRateAt: String? = null,
    @SerialName("breath_disturbances") val breathDisturbances: Int? = null,
    @SerialName("temperature_deviation") val temperatureDeviation: Double? = null,
)
