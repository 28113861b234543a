/*
 * Serializable span read from the start_s and end_s keys; neither has a default, so decoding needs
 * both.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DaySpanDto(
    @SerialName("start_s") val startS: Int,
    @SerialName("end_s") val endS: Int,
)
