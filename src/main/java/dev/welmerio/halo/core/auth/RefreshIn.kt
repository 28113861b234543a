/*
 * Serializable request body that sends the refresh token as refresh_token.
 */
package dev.welmerio.halo.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshIn(
    @SerialName("refresh_token") val refreshToken: String,
)
