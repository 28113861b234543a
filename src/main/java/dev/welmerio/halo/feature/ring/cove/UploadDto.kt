/*
 * Serializable upload result whose defaults decode absent fields as zero added, null epoch and
 * cursor, and no restart.
 */
package dev.welmerio.halo.feature.ring.cove

import kotlinx.serialization.Serializable

@Serializable
data class UploadDto(
    val added: Int = 0,
    val epoch: Long? = null,
    val cursor: Long? = null,
    val restarted: Boolean = false,
)
