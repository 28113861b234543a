/*
 * Runs single wizard steps through the view model's load and checks what it publishes into the
 * shared RingState flow. Three cases are covered: a step's result, a result kept when a step
 * returns nothing and clearing is off, and an error named by the exception's simple class name.
 */
package dev.welmerio.halo.ringadd

import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AddRingResult
import unnamed.ErrorResult
import unnamed.LinkResult
import unnamed.NoAddRingResult
import unnamed.RingState
import unnamed.StatefulViewModel

/** The wizard's view model (ScreenProvider case 0) running steps through addRingStep. */
@RunWith(RobolectricTestRunner::class)
class AddRingViewModelTest {
    private val state = MutableStateFlow(RingState(127))
    private val viewModel = StatefulViewModel().also { it.state = state }

    @Suppress("UNCHECKED_CAST")
    private fun run(text: String, clearResult: Boolean, step: suspend () -> AddRingResult) {
        viewModel.load(text, clearResult, step as Function1<Any?, Any?>)
        // Advances the main looper 10 ms at a time until the load's job ends, so the published
        // state is final before the asserts.
        while (viewModel.loadJob.isActive) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }

    @Test fun aStepPublishesItsResultAndAFailureIsNamedAfterTheException() {
        run("KEY", true) { LinkResult.RingNotFound }
        assertEquals(LinkResult.RingNotFound, state.value.result)
        assertNull(state.value.activeStep)
        // An empty outcome keeps the last result unless the load cleared it.
        run("MEASURE", false) { NoAddRingResult }
        assertEquals(LinkResult.RingNotFound, state.value.result)
        // error() throws IllegalStateException, so the published error carries that class name.
        run("PAIR", true) { error("ring went away") }
        assertEquals(ErrorResult("IllegalStateException"), state.value.result)
        assertNull(state.value.activeStep)
    }
}
