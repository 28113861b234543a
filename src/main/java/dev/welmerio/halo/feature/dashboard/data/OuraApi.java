package dev.welmerio.halo.feature.dashboard.data;

import dev.welmerio.halo.core.Envelope;

import unnamed.Continuation;
import unnamed.GET;
import unnamed.Path;
import unnamed.Query;

/**
 * The five Oura dashboard read endpoints. Query params are `range` (trends), `days` (dashboard),
 * `day` (day/night). All are GETs under fixed paths; only the wearer id (user_id) and the range/day
 * params are dynamic.
 */
public interface OuraApi {

    /**
     * This is the only endpoint that is not scoped to a wearer id.
     */
    @GET("api/oura/overview")
    Object overview(Continuation<? super Envelope<OuraOverviewDto>> cont);

    @GET("api/oura/wearers/{user_id}/dashboard")
    Object dashboard(@Path("user_id") int userId, @Query("days") int days, Continuation<? super Envelope<DashboardDto>> cont);

    /**
     * day and night take the same day query string, passed through unchanged.
     */
    @GET("api/oura/wearers/{user_id}/day")
    Object day(@Path("user_id") int userId, @Query("day") String day, Continuation<? super Envelope<DayDto>> cont);

    @GET("api/oura/wearers/{user_id}/night")
    Object night(@Path("user_id") int userId, @Query("day") String day, Continuation<? super Envelope<NightDto>> cont);

    /**
     * range is a free-form string here; no accepted values are checked.
     */
    @GET("api/oura/wearers/{user_id}/trends")
    Object trends(@Path("user_id") int userId, @Query("range") String range, Continuation<? super Envelope<TrendsDto>> cont);
}
