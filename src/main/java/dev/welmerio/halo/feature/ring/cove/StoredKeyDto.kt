/*
 * Serializable stored-key record for a serial; every field has a default, so absent JSON keys
 * still decode.
 */
package dev.welmerio.halo.feature.ring.cove

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoredKeyDto(
    val serial: String = "",
    @SerialName("set_at") val setAt: String? = null,
    val changed: Boolean = false,
)
