/*
 * Describes one trend point whose snake_case JSON keys map onto camelCase properties, with every
 * metric nullable.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrendPointDto(
    val day: String,
    @SerialName("sleep_seconds") val sleepSeconds: Double? = null,
    @SerialName("sleep_score") val sleepScore: Double? = null,
    @SerialName("lowest_heart_rate") val lowestHeartRate: Double? = null,
    val hrv: Double? = null,
    val nights: Int = 1,
)
