/*
 * Decodes one day's readiness record, and a missing temperature_deviation key leaves
 * temperatureDeviation null.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadinessDayDto(
    val day: String,
    @SerialName("temperature_deviation") val temperatureDeviation: Double? = null,
)
