package dev.welmerio.halo.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body of the Google sign-in: the ID token from the credential and the client ids. */
@Serializable
data class GoogleSignInIn(
    @SerialName("id_token") val idToken: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("server_client_id") val serverClientId: String,
)
