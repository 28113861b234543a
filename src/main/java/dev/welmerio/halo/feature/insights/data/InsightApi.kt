/*
 * Retrofit suspend calls for Cove's insights: morning briefs, question threads, illness flags and
 * tag experiments, each reply wrapped in an Envelope.
 */
package dev.welmerio.halo.feature.insights.data

import dev.welmerio.halo.core.Envelope

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InsightApi {
    /**
     * A null day leaves the query parameter out of the request.
     */
    @GET("api/insight/brief")
    suspend fun brief(@Query("day") day: String?): Envelope<BriefDto>

    @GET("api/insight/briefs")
    suspend fun briefs(@Query("from") from: String?, @Query("to") to: String?): Envelope<BriefsDto>

    @GET("api/insight/threads")
    suspend fun threads(): Envelope<ThreadsDto>

    /**
     * Starting a thread and following one up both take an AskRequest and answer with the whole
     * thread.
     */
    @POST("api/insight/threads")
    suspend fun startThread(@Body body: AskRequest): Envelope<ThreadDto>

    @GET("api/insight/threads/{id}")
    suspend fun thread(@Path("id") id: Int): Envelope<ThreadDto>

    @POST("api/insight/threads/{id}/messages")
    suspend fun followUp(@Path("id") id: Int, @Body body: AskRequest): Envelope<ThreadDto>

    @GET("api/insight/illness")
    suspend fun illness(): Envelope<IllnessDto>

    /**
     * Dismisses the illness flag of one day and returns that flag.
     */
    @POST("api/insight/illness/{day}/dismiss")
    suspend fun dismiss(@Path("day") day: String): Envelope<IllnessFlagDto>

    @GET("api/insight/experiments")
    suspend fun experiments(): Envelope<ExperimentsDto>

    /**
     * A null metric leaves the query parameter out.
     */
    @GET("api/insight/experiments/{tag}")
    suspend fun experiment(@Path("tag") tag: String, @Query("metric") metric: String?): Envelope<ExperimentDto>
}
