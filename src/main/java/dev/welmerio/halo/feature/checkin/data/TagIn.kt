/*
 * Serializable tag input whose value defaults to 1 when omitted during decoding.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.Serializable

@Serializable
data class TagIn(val value: Int = 1)
