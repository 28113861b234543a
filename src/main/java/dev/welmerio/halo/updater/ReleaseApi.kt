package dev.welmerio.halo.updater

import dev.welmerio.halo.core.Envelope

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The caller passes the channel name; the continuation receives the wrapped release.
 */
interface ReleaseApi {
    /** Fetches the latest release on the given channel. */
    @GET("app/release/latest")
    suspend fun latest(@Query("channel") channel: String): Envelope<ReleaseInfo>
}
