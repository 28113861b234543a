/*
 * Retrofit suspend calls for Cove's mobile sign-in; replies come wrapped in Envelope.
 */
package dev.welmerio.halo.core.auth

import dev.welmerio.halo.core.Envelope

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Auth endpoints.
 */
interface AuthApi {

    /**
     * Trades the Google ID token for a Cove session.
     */
    @POST("api/auth/mobile/google")
    suspend fun googleSignIn(@Body body: GoogleSignInIn): Envelope<GoogleSignInOut>

    @POST("api/auth/mobile/refresh")
    suspend fun refresh(@Body body: RefreshIn): Envelope<RefreshOut>
}
