/*
 * Retrofit suspend calls for registering a ring, uploading its data and reading or storing its key
 * in Cove, each ring addressed by its serial.
 */
package dev.welmerio.halo.feature.ring.cove

import dev.welmerio.halo.core.Envelope

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface HaloRingApi {
    @POST("api/halo/rings")
    suspend fun register(@Body body: RegisterRingDto): Envelope<HaloRingDto>

    @GET("api/halo/me")
    suspend fun me(): Envelope<HaloMeDto>

    /**
     * Unlike the others this returns the raw Response, so the caller can see the HTTP status
     * before the envelope.
     */
    @POST("api/halo/rings/{serial}/upload")
    suspend fun upload(@Path("serial") serial: String, @Body body: RequestBody): Response<Envelope<UploadDto>>

    @GET("api/halo/rings/{serial}/key")
    suspend fun key(@Path("serial") serial: String): Envelope<RingKeyDto>

    @PUT("api/halo/rings/{serial}/key")
    suspend fun storeKey(@Path("serial") serial: String, @Body body: StoreKeyDto): Envelope<StoredKeyDto>
}
