package unnamed

import dev.welmerio.halo.feature.insights.data.ExperimentDto
import dev.welmerio.halo.feature.insights.data.ExperimentsDto

/**
 * The Experiments tab's state (ExperimentsViewModel): the tags and metrics Cove can compare, and
 * the one experiment opened (a tag against a metric). ScreenProvider calls the loading case
 * InsightsLoading; MultiCaseLambda calls the loaded case MetricLoaded.
 */
sealed interface ExperimentsState

object ExperimentsLoading : ExperimentsState

data class ExperimentsFailure(@JvmField val status: StatusMessage) : ExperimentsState

data class ExperimentsSuccess(
    @JvmField val experiments: ExperimentsDto,
    @JvmField val selection: ExperimentSelection? = null,
    @JvmField val refreshing: Boolean = false,
) : ExperimentsState

/**
 * The experiment opened: its tag and metric, the comparison once loaded, and its load state.
 * MultiCaseLambda calls it MetricSelection (tag as day), HomeScreens ExperimentsMetric (tag as name).
 */
data class ExperimentSelection(
    @JvmField val tag: String,
    @JvmField val metric: String,
    @JvmField val experiment: ExperimentDto? = null,
    @JvmField val loading: Boolean = true,
    @JvmField val error: StatusMessage? = null,
)
