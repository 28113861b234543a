package dev.welmerio.halo.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The session that Cove hands out for a Google sign-in; expiresIn is in the clock's units. */
@Serializable
data class GoogleSignInOut(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Long,
)
