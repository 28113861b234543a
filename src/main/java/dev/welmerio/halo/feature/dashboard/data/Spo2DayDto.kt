/*
 * Holds one day's optional average, decoded through kotlinx.serialization.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

@Serializable
data class Spo2DayDto(
    val day: String,
    val average: Double? = null,
)
