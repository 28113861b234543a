/*
 * Serializable single-flag result; a missing deleted field decodes as false.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.Serializable

@Serializable
data class DeletedDto(val deleted: Boolean = false)
