/*
 * Holds one ring's record as decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package dev.welmerio.halo.feature.ring.cove

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only serial is required; absent keys fall back to null, zero or false, so hasKey reads false
 * when the key is missing.
 */
@Serializable
data class HaloRingDto(
    val serial: String,
    @SerialName("battery_percent") val batteryPercent: Int? = null,
    @SerialName("battery_at") val batteryAt: String? = null,
    @SerialName("last_upload_at") val lastUploadAt: String? = null,
    val cursor: Long = 0L,
    @SerialName("has_key") val hasKey: Boolean = false,
    val epoch: Long = 0L,
    val model: String? = null,
)
