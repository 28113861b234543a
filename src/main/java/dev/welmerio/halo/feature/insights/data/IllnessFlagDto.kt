/*
 * Holds one day's flag record as a kotlinx.serialization data class that is decoded from or
 * encoded to keyed data such as JSON.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only day is required on decode, and absent keys take the defaults below; toldAt and dismissedAt
 * read the snake_case keys told_at and dismissed_at.
 */
@Serializable
data class IllnessFlagDto(
    val day: String,
    val moved: List<MovedDto> = emptyList(),
    val score: Double = 0.0,
    val text: String = "",
    val sources: List<SourceDto> = emptyList(),
    val confidence: ConfidenceDto? = null,
    @SerialName("told_at") val toldAt: String? = null,
    @SerialName("dismissed_at") val dismissedAt: String? = null,
)
