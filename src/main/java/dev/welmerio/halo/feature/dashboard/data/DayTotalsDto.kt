package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire-shape of one day's rolled-up totals. Every field is nullable and defaults to null,
 * so a missing value stays distinct from a real zero.
 */
@Serializable
data class DayTotalsDto(
    val steps: Int? = null,
    @SerialName("active_minutes") val activeMinutes: Int? = null,
    @SerialName("still_minutes") val stillMinutes: Int? = null,
    @SerialName("rest_minutes") val restMinutes: Int? = null,
    @SerialName("nonwear_minutes") val nonwearMinutes: Int? = null,
    @SerialName("daytime_hr") val daytimeHr: Int? = null,
    @SerialName("daytime_hrv") val daytimeHrv: Int? = null,
    @SerialName("stress_minutes") val stressMinutes: Int? = null,
    @SerialName("coverage_pct") val coveragePct: Int? = null,
    @SerialName("still_buckets") val stillBuckets: Int? = null,
    @SerialName("stress_buckets") val stressBuckets: Int? = null,
)
