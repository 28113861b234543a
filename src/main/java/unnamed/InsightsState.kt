package unnamed

import dev.welmerio.halo.feature.insights.data.BriefDto
import dev.welmerio.halo.feature.insights.data.IllnessDto
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto

/**
 * The loaded brief page (BriefsViewModel): today's brief, the briefs of the days before (newest
 * first), the day picked from them, the illness early warning with its history, and the state of
 * the history view, a dismiss and a refresh. Field order is that of InsightsLoadCoroutine.loadBriefs.
 * The screens call the same class BriefsContent (DelegatingAction), IllnessCardState (NodeRegistry)
 * and IllnessData (TrendsPanelLambda). NodeRegistry.IllnessCard's decompiled names for its fields
 * were header (refreshError), nightOpen (refreshing), sheetOpen (dismissing) and warnError
 * (dismissError's text): the refresh banner, the held refresh button, the held Dismiss and its error.
 */
data class InsightsState(
    @JvmField val today: BriefDto,
    @JvmField val pastBriefs: List<BriefDto>,
    @JvmField val selectedDay: String?,
    @JvmField val illness: IllnessDto?,
    @JvmField val historyOpen: Boolean,
    @JvmField val dismissing: Boolean,
    @JvmField val dismissError: StatusMessage?,
    @JvmField val refreshing: Boolean,
    @JvmField val refreshError: StatusMessage?,
) {
    /** The brief shown: the picked past day's, else today's. */
    fun currentBrief(): BriefDto =
        selectedDay?.let { day -> pastBriefs.firstOrNull { it.day == day } } ?: today

    /** The current early warning while it stands (not dismissed). */
    fun activeFlag(): IllnessFlagDto? = illness?.current?.takeIf { it.dismissedAt == null }
}
