/*
 * Serializable day entry whose rating, rated_at timestamp string and tags are optional, defaulting
 * to null or empty when absent.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DayDto(
    val day: String,
    val rating: Int? = null,
    @SerialName("rated_at") val ratedAt: String? = null,
    val tags: List<TagDto> = emptyList(),
)
