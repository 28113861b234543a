/*
 * Serializable span of dated briefs between the from_day and to_day JSON keys.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the empty defaults.
 */
@Serializable
data class BriefsDto(
    @SerialName("from_day") val fromDay: String = "",
    @SerialName("to_day") val toDay: String = "",
    val briefs: List<BriefDto> = emptyList(),
)
