/*
 * Describes one day's payload as a kotlinx-serialization tree of nested DTOs.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without day, start and end; every other key is optional and falls back to its
 * default, with snake_case JSON names mapped through SerialName.
 */
@Serializable
data class DayDto(
    val day: String,
    val timezone: String? = null,
    val start: String,
    val end: String,
    @SerialName("elapsed_min") val elapsedMin: Int = 0,
    val settled: Boolean = true,
    val bedtime: List<DaySpanDto> = emptyList(),
    val minutes: DayMinutesDto = DayMinutesDto(),
    val buckets: List<DayBucketDto> = emptyList(),
    val baseline: DayBaselineDto? = null,
    @SerialName("baseline_source") val baselineSource: String? = null,
    @SerialName("min_stress_buckets") val minStressBuckets: Int = 6,
    val totals: DayTotalsDto = DayTotalsDto(),
)
