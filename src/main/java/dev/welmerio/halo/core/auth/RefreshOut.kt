/*
 * Serializable response holding a new access token and its integer expires_in value.
 */
package dev.welmerio.halo.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshOut(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Int,
)
