package dev.welmerio.halo.feature.insights.data;

import dev.welmerio.halo.core.Envelope;

import unnamed.Body;
import unnamed.Continuation;
import unnamed.Get;
import unnamed.Path;
import unnamed.Post;
import unnamed.Query;

/**
 * Every call is a suspending request: the Continuation receives the result, and every response is
 * wrapped in an Envelope.
 */
public interface InsightApi {
    /**
     * The day is sent as a query parameter, not a path segment.
     */
    @Get("api/insight/brief")
    public abstract Object brief(@Query("day") String day, Continuation<? super Envelope<BriefDto>> continuation);

    /**
     * The range is given by the from and to query parameters.
     */
    @Get("api/insight/briefs")
    public abstract Object briefs(@Query("from") String from, @Query("to") String to, Continuation<? super Envelope<BriefsDto>> continuation);

    @Get("api/insight/threads")
    public abstract Object threads(Continuation<? super Envelope<ThreadsDto>> continuation);

    @Post("api/insight/threads")
    public abstract Object startThread(@Body AskRequest body, Continuation<? super Envelope<ThreadDto>> continuation);

    @Get("api/insight/threads/{id}")
    public abstract Object thread(@Path("id") int id, Continuation<? super Envelope<ThreadDto>> continuation);

    /**
     * A follow-up posts another AskRequest to the existing thread with this id and gets the whole
     * thread back.
     */
    @Post("api/insight/threads/{id}/messages")
    public abstract Object followUp(@Path("id") int id, @Body AskRequest body, Continuation<? super Envelope<ThreadDto>> continuation);

    @Get("api/insight/illness")
    public abstract Object illness(Continuation<? super Envelope<IllnessDto>> continuation);

    /**
     * Here the day is a path segment, so it is placed into the URL itself.
     */
    @Post("api/insight/illness/{day}/dismiss")
    public abstract Object dismiss(@Path("day") String day, Continuation<? super Envelope<IllnessFlagDto>> continuation);

    @Get("api/insight/experiments")
    public abstract Object experiments(Continuation<? super Envelope<ExperimentsDto>> continuation);

    /**
     * The tag goes in the path and the metric in the query string.
     */
    @Get("api/insight/experiments/{tag}")
    public abstract Object experiment(@Path("tag") String tag, @Query("metric") String metric, Continuation<? super Envelope<ExperimentDto>> continuation);
}
