/*
 * Retrofit suspend calls for daily check-ins and day tags; the day, and for tags the kind, go in
 * the path, and every reply is an Envelope.
 */
package dev.welmerio.halo.feature.checkin.data

import dev.welmerio.halo.core.Envelope

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Check-in and tag endpoints. */
interface CheckinApi {

    @GET("api/halo/me")
    suspend fun me(): Envelope<MeDto>

    @PUT("api/halo/checkins/{day}")
    suspend fun putCheckin(@Path("day") day: String, @Body body: CheckinIn): Envelope<CheckinDto>

    /**
     * Either bound may be null; Retrofit then leaves that query parameter out.
     */
    @GET("api/halo/checkins")
    suspend fun checkins(@Query("from") from: String?, @Query("to") to: String?): Envelope<CheckinsDto>

    /**
     * A tag is addressed by its day and kind, and the delete below takes the same pair.
     */
    @PUT("api/halo/tags/{day}/{kind}")
    suspend fun putTag(@Path("day") day: String, @Path("kind") kind: String, @Body body: TagIn): Envelope<TagDto>

    @DELETE("api/halo/tags/{day}/{kind}")
    suspend fun deleteTag(@Path("day") day: String, @Path("kind") kind: String): Envelope<DeletedDto>
}
