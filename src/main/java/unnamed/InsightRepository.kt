package unnamed

import dev.welmerio.halo.feature.insights.data.AskRequest
import dev.welmerio.halo.feature.insights.data.InsightApi
import dev.welmerio.halo.feature.insights.data.ThreadDto

/**
 * Each call passes its InsightApi response through unwrap and returns the result.
 */
class InsightRepository(
    private val api: InsightApi,
) {
    /**
     * Both briefs arguments are always passed as null.
     */
    suspend fun fetchBriefs(): List<BriefDto> = unwrap(api.briefs(null, null))

    suspend fun fetchBrief(): BriefDto? = unwrap(api.brief(null))

    suspend fun fetchExperiments(): List<ExperimentDto> = unwrap(api.experiments())

    suspend fun fetchExperiment(
        id: String,
        days: String,
    ): ExperimentSnapshotDto? = unwrap(api.experiment(id, days))

    suspend fun followUp(
        experimentId: Int,
        question: String,
    ): AskAnswerDto = unwrap(api.followUp(experimentId, AskRequest(question)))

    suspend fun fetchIllness(): IllnessDto? = unwrap(api.illness())

    /**
     * The thread kind is sent in an AskRequest, the same type that carries follow-up questions.
     */
    suspend fun startThread(kind: String): ThreadDto = unwrap(api.startThread(AskRequest(kind)))

    suspend fun fetchThreads(): List<ThreadDto> = unwrap(api.threads())

    suspend fun fetchThread(id: Int): ThreadDto = unwrap(api.thread(id))

    suspend fun dismissInsight(id: String): Boolean = unwrap(api.dismiss(id))

    companion object
}
