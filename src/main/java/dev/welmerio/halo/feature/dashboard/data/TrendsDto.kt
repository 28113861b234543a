/*
 * Wraps trend points; a missing bucket becomes "day" and missing points an empty list.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

@Serializable
data class TrendsDto(
    val range: String,
    val bucket: String = "day",
    val points: List<TrendPointDto> = emptyList(),
)
