/*
 * Serializable tag pairing a kind string with an integer value, both required when decoding.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.Serializable

@Serializable
data class TagDto(
    val kind: String,
    val value: Int,
)
