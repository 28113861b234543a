package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Experiments tab (ScreenProvider case 5, there named InsightsViewModel; MultiCaseLambda calls
 * it MetricViewModel): the list of tags and metrics, and one tag compared on one metric.
 * ScreenProvider sets the fields and calls load().
 */
class ExperimentsViewModel : ViewModel() {
    lateinit var repository: InsightRepository
    lateinit var state: MutableStateFlow<ExperimentsState>
    lateinit var uiState: StateFlow<ExperimentsState>
    private var listJob: Job? = null
    private var experimentJob: Job? = null

    fun load() {
        listJob?.cancel()
        state.value = ExperimentsLoading
        listJob = viewModelScope.launch {
            state.value = try {
                ExperimentsSuccess(repository.fetchExperiments())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ExperimentsFailure(ErrorWrapper.describe(e))
            }
        }
    }

    /** Reloads the list and keeps the opened experiment; without a list it loads afresh. */
    fun refresh() {
        if (state.value !is ExperimentsSuccess) return load()
        listJob?.cancel()
        updateSuccess { it.copy(refreshing = true) }
        listJob = viewModelScope.launch {
            val list = try {
                repository.fetchExperiments()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            updateSuccess { it.copy(experiments = list ?: it.experiments, refreshing = false) }
        }
    }

    /** Opens a tag on the metric already chosen, or on sleep_score. */
    fun open(tag: String) {
        val selection = (state.value as? ExperimentsSuccess)?.selection
        loadExperiment(tag, selection?.metric ?: "sleep_score")
    }

    /** Compares the opened tag on another metric, or again on the same one after an error. */
    fun selectMetric(metric: String) {
        val selection = (state.value as? ExperimentsSuccess)?.selection ?: return
        if (selection.metric != metric || selection.error != null) loadExperiment(selection.tag, metric)
    }

    fun close() {
        experimentJob?.cancel()
        updateSuccess { it.copy(selection = null) }
    }

    /** Loads the opened experiment again, or the list when that failed. */
    fun retry() {
        val selection = (state.value as? ExperimentsSuccess)?.selection ?: return load()
        loadExperiment(selection.tag, selection.metric)
    }

    private fun loadExperiment(tag: String, metric: String) {
        if (state.value !is ExperimentsSuccess) return
        experimentJob?.cancel()
        updateSuccess { it.copy(selection = ExperimentSelection(tag, metric)) }
        experimentJob = viewModelScope.launch {
            val selection = try {
                ExperimentSelection(tag, metric, repository.fetchExperiment(tag, metric), loading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ExperimentSelection(tag, metric, loading = false, error = ErrorWrapper.describe(e))
            }
            updateSuccess { it.copy(selection = selection) }
        }
    }

    private fun updateSuccess(change: (ExperimentsSuccess) -> ExperimentsSuccess) =
        state.update { if (it is ExperimentsSuccess) change(it) else it }
}
