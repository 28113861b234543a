/*
 * Kotlinx serialization model; the JSON keys prompt_day and prompt_ready map onto camelCase
 * properties.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * today and promptDay are required; the other fields take their defaults when absent from the
 * input.
 */
@Serializable
data class MeDto(
    val today: String,
    @SerialName("prompt_day") val promptDay: String,
    val checkin: CheckinDto? = null,
    val tags: List<TagDto> = emptyList(),
    @SerialName("prompt_ready") val promptReady: Boolean = false,
)
