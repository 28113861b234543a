/*
 * Opens the add-ring progress store as the app's graph would. Its tests check that progress
 * written through one store is read back by a newly opened one, and how the current step follows
 * from the progress flags.
 */
package dev.welmerio.halo.ringadd

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.add.AddRingProgressStore
import dev.welmerio.halo.ringproto.RingFeature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RingSyncState

/** Built as the DI graph builds it (case 22): preferences halo_add_ring_v1, key "progress". */
internal fun openProgressStore(context: Context): AddRingProgressStore = AddRingProgressStore().apply {
    preferences = context.getSharedPreferences("halo_add_ring_v1", 0)
    dispatcher = Json { ignoreUnknownKeys = true }
    // A missing entry, or one that fails to decode, gives null here, so the store starts from a
    // fresh AddRingProgress() instead of failing.
    val saved = preferences.getString("progress", null)
        ?.let { runCatching { dispatcher.decodeFromString(AddRingProgress.serializer(), it) }.getOrNull() }
    progressState = MutableStateFlow(saved ?: AddRingProgress())
    // Both names hold the same flow, so updates through progressState show through progress.
    progress = progressState
}

@RunWith(RobolectricTestRunner::class)
class AddRingProgressTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun progressSurvivesARestart() {
        val store = openProgressStore(context)
        store.updateProgress { (it as AddRingProgress).copy(active = true, introDone = true, resetConfirmed = true, serial = "HR4-0001", registered = true) }
        // A second store over the same preferences sees the update, so updateProgress saved it and
        // did not only change the flow.
        val reopened = openProgressStore(context).progress.value as AddRingProgress
        assertEquals("HR4-0001", reopened.serial)
        assertEquals(RingSyncState.KEY, reopened.step)
    }

    @Test fun aFeatureSwitchedOffSendsAFinishedSetupBackToMeasure() {
        val done = AddRingProgress(introDone = true, resetConfirmed = true, registered = true, keyOnRing = true,
            measurementsOn = RingFeature.REQUIRED, clockSet = true, firstSyncSkipped = true)
        assertEquals(RingSyncState.DONE, done.step)
        // Taking HEART_RATE out of the required set makes the step MEASURE again, even with every
        // later flag still set.
        assertEquals(RingSyncState.MEASURE, done.copy(measurementsOn = done.measurementsOn - RingFeature.HEART_RATE).step)
        assertEquals(RingSyncState.DONE, done.copy(measurementsOn = emptySet(), measureSkipped = true).step)
    }
}
