package dev.welmerio.halo.core.auth;

import dev.welmerio.halo.core.Envelope;

import unnamed.Body;
import unnamed.Continuation;
import unnamed.POST;

/**
 * Auth endpoints.
 */
public interface AuthApi {

    /**
     * Suspend-style call: the Continuation receives an Envelope wrapping the typed response.
     */
    @POST("api/auth/mobile/google")
    Object googleSignIn(@Body GoogleSignInIn body, Continuation<? super Envelope<GoogleSignInOut>> cont);

    @POST("api/auth/mobile/refresh")
    Object refresh(@Body RefreshIn body, Continuation<? super Envelope<RefreshOut>> cont);
}
