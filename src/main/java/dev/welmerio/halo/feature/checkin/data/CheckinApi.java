package dev.welmerio.halo.feature.checkin.data;

import dev.welmerio.halo.core.Envelope;

import unnamed.Body;
import unnamed.Continuation;
import unnamed.DELETE;
import unnamed.GET;
import unnamed.PUT;
import unnamed.Path;
import unnamed.Query;

/** Check-in and tag endpoints. */
public interface CheckinApi {

    @GET("api/halo/me")
    Object me(Continuation<? super Envelope<MeDto>> cont);

    /**
     * The day path segment is sent exactly as the caller passes it; no formatting is applied here.
     */
    @PUT("api/halo/checkins/{day}")
    Object putCheckin(@Path("day") String day, @Body CheckinIn body, Continuation<? super Envelope<CheckinDto>> cont);

    @GET("api/halo/checkins")
    Object checkins(@Query("from") String from, @Query("to") String to, Continuation<? super Envelope<CheckinsDto>> cont);

    /**
     * putTag and deleteTag share one path, so a tag is addressed by its day and kind together.
     */
    @PUT("api/halo/tags/{day}/{kind}")
    Object putTag(@Path("day") String day, @Path("kind") String kind, @Body TagIn body, Continuation<? super Envelope<TagDto>> cont);

    @DELETE("api/halo/tags/{day}/{kind}")
    Object deleteTag(@Path("day") String day, @Path("kind") String kind, Continuation<? super Envelope<DeletedDto>> cont);
}
