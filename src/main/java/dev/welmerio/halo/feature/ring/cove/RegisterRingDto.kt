/*
 * Serializable ring registration payload of serial, model, and a counter-restart flag sent as
 * "counter_restarted".
 */
package dev.welmerio.halo.feature.ring.cove

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRingDto(
    val serial: String,
    val model: String,
    @SerialName("counter_restarted") val counterRestarted: Boolean,
)
