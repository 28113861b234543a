/*
 * Each method makes one insights API call and passes the reply through unwrap, which returns the
 * reply's data or throws its error. The methods cover briefs, experiments, illness, question
 * threads and dismissal. The class holds only the API and caches nothing, so every call reaches
 * the API again.
 */
package unnamed

import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.core.getDataOrThrow
import dev.welmerio.halo.feature.insights.data.AskRequest
import dev.welmerio.halo.feature.insights.data.BriefDto
import dev.welmerio.halo.feature.insights.data.BriefsDto
import dev.welmerio.halo.feature.insights.data.ExperimentDto
import dev.welmerio.halo.feature.insights.data.ExperimentsDto
import dev.welmerio.halo.feature.insights.data.IllnessDto
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto
import dev.welmerio.halo.feature.insights.data.InsightApi
import dev.welmerio.halo.feature.insights.data.ThreadDto
import dev.welmerio.halo.feature.insights.data.ThreadsDto

class InsightRepository(
    private val api: InsightApi,
) {
    /**
     * Both briefs arguments are passed as null, as is the one brief argument below.
     */
    suspend fun fetchBriefs(): BriefsDto = unwrap(api.briefs(null, null))

    suspend fun fetchBrief(): BriefDto? = unwrap(api.brief(null))

    suspend fun fetchExperiments(): ExperimentsDto = unwrap(api.experiments())

    suspend fun fetchExperiment(
        id: String,
        days: String,
    ): ExperimentDto? = unwrap(api.experiment(id, days))

    /**
     * The question is wrapped in an AskRequest and sent against the experiment's numeric id,
     * unlike the string id that fetchExperiment takes.
     */
    suspend fun followUp(
        experimentId: Int,
        question: String,
    ): ThreadDto = unwrap(api.followUp(experimentId, AskRequest(question)))

    suspend fun fetchIllness(): IllnessDto? = unwrap(api.illness())

    /**
     * The first question is sent in an AskRequest, the same type that carries follow-up questions.
     */
    suspend fun startThread(kind: String): ThreadDto = unwrap(api.startThread(AskRequest(kind)))

    suspend fun fetchThreads(): ThreadsDto = unwrap(api.threads())

    suspend fun fetchThread(id: Int): ThreadDto = unwrap(api.thread(id))

    /**
     * Dismissal takes a string id and replies with an IllnessFlagDto, not with the dismissed
     * insight.
     */
    suspend fun dismissInsight(id: String): IllnessFlagDto = unwrap(api.dismiss(id))

    companion object
}

/** The data of a Cove reply, or the reply's error thrown. */
private fun <T> unwrap(envelope: Envelope<T>): T = envelope.getDataOrThrow()
