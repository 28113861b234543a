/*
 * Check-in record decoded from JSON; when the rated_at key is missing, ratedAt falls back to null.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckinDto(
    val day: String,
    val rating: Int,
    @SerialName("rated_at") val ratedAt: String? = null,
)
