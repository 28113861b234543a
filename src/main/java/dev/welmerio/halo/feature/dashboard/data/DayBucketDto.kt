package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One bucket of the day's data. [offsetS] is the bucket's offset in seconds; the rest
 * are the bucket's aggregates.
 */
@Serializable
data class DayBucketDto(
    @SerialName("offset_s") val offsetS: Int,
    val hr: Double? = null,
    @SerialName("rmssd_ms") val rmssdMs: Double? = null,
    val still: Boolean = false,
    val counted: Boolean = false,
    val stressed: Boolean = false,
)
