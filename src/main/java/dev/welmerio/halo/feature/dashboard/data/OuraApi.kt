package dev.welmerio.halo.feature.dashboard.data

import dev.welmerio.halo.core.Envelope

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The five Oura dashboard read endpoints. Query params are `range` (trends), `days` (dashboard),
 * `day` (day/night). All are GETs under fixed paths; only the wearer id (user_id) and the range/day
 * params are dynamic.
 */
interface OuraApi {

    /**
     * This is the only endpoint that is not scoped to a wearer id.
     */
    @GET("api/oura/overview")
    suspend fun overview(): Envelope<OuraOverviewDto>

    @GET("api/oura/wearers/{user_id}/dashboard")
    suspend fun dashboard(@Path("user_id") userId: Int, @Query("days") days: Int): Envelope<DashboardDto>

    /**
     * day and night take the same day query string, passed through unchanged.
     */
    @GET("api/oura/wearers/{user_id}/day")
    suspend fun day(@Path("user_id") userId: Int, @Query("day") day: String): Envelope<DayDto>

    @GET("api/oura/wearers/{user_id}/night")
    suspend fun night(@Path("user_id") userId: Int, @Query("day") day: String): Envelope<NightDto>

    /**
     * range is a free-form string here; no accepted values are checked.
     */
    @GET("api/oura/wearers/{user_id}/trends")
    suspend fun trends(@Path("user_id") userId: Int, @Query("range") range: String): Envelope<TrendsDto>
}
