/*
 * Checks the wizard's data check through the shared sync harness, with Cove refusing uploads for
 * ring R1. recheckData runs a first sync through the harness's coordinator. It must publish the
 * refusal as a sentence, the rings Cove lists, and no active step.
 */
package dev.welmerio.halo.ringadd

import android.os.Looper
import dev.welmerio.halo.sync.SyncHarness
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AddRingController
import unnamed.HaloRingRepository
import unnamed.RingListResult
import unnamed.RingState
import unnamed.StatefulViewModel
import unnamed.firstSyncOf

/**
 * The wizard's data check ("Check what Cove has": StatefulViewModel.recheckData, SyncOutcomeUpdater)
 * over the sync engine as binding 31 hands it the add-ring controller, the stand-in ring and Cove.
 */
@RunWith(RobolectricTestRunner::class)
class DataCheckTest {
    private val h = SyncHarness()

    @After fun close() = h.close()

    @Test fun aFailedSyncIsToldInWordsBesideCovesRings() {
        // Passes the five values 1000 through 1004 as the harness's events.
        h.setUp(events = 1000..1004)
        h.cove.refusingUploads += "R1"
        // The ring is made to advertise so the sync can find it.
        h.ringAdvertises()
        val state = MutableStateFlow(RingState(127))
        val viewModel = StatefulViewModel().apply {
            repository = AddRingController().also {
                it.ringApi = HaloRingRepository(h.ringApi)
                it.linkAction = firstSyncOf(h.coordinator)
            }
            this.state = state
        }
        viewModel.recheckData()
        // Idles the main looper 10 ms at a time until the load job ends.
        while (viewModel.loadJob.isActive) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertEquals("Cove didn't take the readings; they stay on the ring.", state.value.message)
        assertEquals(listOf("R1"), (state.value.serial as RingListResult.Rings).rings.map { it.serial })
        assertEquals(null, state.value.activeStep)
    }
}
