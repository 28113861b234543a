package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * Runs one add-a-ring step on the IO dispatcher and publishes its outcome to the screen state.
 * A failed step becomes an [AddRingFailure] named after the exception class. An empty outcome
 * keeps the previous result unless [replaceWhenEmpty] is set.
 */
internal fun addRingStep(
    viewModel: AddRingViewModel,
    step: suspend () -> AddRingResult,
    replaceWhenEmpty: Boolean,
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST") val uiState = viewModel.state as MutableStateFlow<RingState>
    val outcome: AddRingResult = try {
        withContext(Dispatchers.IO) { step() }
    } catch (e: CancellationException) {
        // Cancellation must propagate; without this rethrow the catch below would turn it into an
        // AddRingFailure.
        throw e
    } catch (e: Exception) {
        Log.w("AddRing", "add-a-ring step failed (" + e::class.simpleName + ")")
        // simpleName is null for anonymous classes, hence the fallback name.
        AddRingFailure(e::class.simpleName ?: "error")
    } finally {
        // Runs on success, failure and cancellation alike, so the active step is always cleared.
        uiState.update { it.copy(activeStep = null) }
    }
    val result = if (outcome == NoAddRingResult) null else outcome
    uiState.update { it.copy(result = if (!replaceWhenEmpty && result == null) it.result else result) }
}

/** The add-a-ring view model under the name the step runner gives it. */
typealias AddRingViewModel = StatefulViewModel

/**
 * The block [StatefulViewModel.load] launches: [addRingStep] over the screen's suspend [step]
 * (a compiled `suspend () -> AddRingResult`).
 */
class AddRingWorker(
    viewModel: StatefulViewModel,
    step: Function1<*, *>,
    replaceWhenEmpty: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val block = addRingStep(viewModel, step as suspend () -> AddRingResult, replaceWhenEmpty)
        as Function2<CoroutineScope, Continuation<Unit>, Any?>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = block.invoke(scope, completion)
}
