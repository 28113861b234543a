/*
 * Serializable day record that reads the JSON key first_offset_s; every field has a default, so
 * missing keys decode as zero or empty.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DayMinutesDto(
    @SerialName("first_offset_s") val firstOffsetS: Int = 0,
    val states: String = "",
    val steps: List<Int> = emptyList(),
)
