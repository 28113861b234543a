/*
 * Holds one night's record decoded with kotlinx.serialization, where snake_case JSON keys map to
 * camelCase properties through SerialName.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only summary is required; any missing key falls back to an empty list, empty map or null.
 */
@Serializable
data class NightDto(
    val summary: NightSummaryDto,
    val hypnogram: List<HypnogramPointDto> = emptyList(),
    @SerialName("heart_rate") val heartRate: List<CurvePointDto> = emptyList(),
    val hrv: List<CurvePointDto> = emptyList(),
    @SerialName("sleep_score") val sleepScore: Double? = null,
    @SerialName("sleep_contributors") val sleepContributors: Map<String, Int> = emptyMap(),
    @SerialName("prev_day") val prevDay: String? = null,
    @SerialName("next_day") val nextDay: String? = null,
)
