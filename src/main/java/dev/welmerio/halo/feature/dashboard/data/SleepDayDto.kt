/*
 * Decodes one day's sleep record from JSON with kotlinx.serialization, mapping the snake_case keys
 * to camelCase properties.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only day is required, and every other field defaults to null, so a record missing any of those
 * keys still decodes.
 */
@Serializable
data class SleepDayDto(
    val day: String,
    val score: Double? = null,
    @SerialName("total_sleep_seconds") val totalSleepSeconds: Int? = null,
    @SerialName("deep_seconds") val deepSeconds: Int? = null,
    @SerialName("light_seconds") val lightSeconds: Int? = null,
    @SerialName("rem_seconds") val remSeconds: Int? = null,
    @SerialName("awake_seconds") val awakeSeconds: Int? = null,
    val efficiency: Int? = null,
    @SerialName("lowest_heart_rate") val lowestHeartRate: Double? = null,
    @SerialName("average_hrv") val averageHrv: Double? = null,
)
