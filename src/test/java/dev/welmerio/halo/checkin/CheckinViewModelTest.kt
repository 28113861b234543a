/*
 * Drives CheckinViewModel's tag toggle and undo against an in-memory CheckinApi. The fake logs
 * each PUT and DELETE into calls, and it throws IOException while down is true. The model is wired
 * by hand: a CheckinRepository over that fake, an HttpRetrySender with a PendingRatingStore in
 * Robolectric shared preferences, and a seeded CheckinUiState whose date becomes the day in every
 * request path. With Main set to an unconfined dispatcher, coroutines started there run inline, so
 * assertions can follow toggleTag or undo directly.
 */
package dev.welmerio.halo.checkin

import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import dev.welmerio.halo.feature.checkin.data.CheckinDto
import dev.welmerio.halo.feature.checkin.data.CheckinIn
import dev.welmerio.halo.feature.checkin.data.CheckinsDto
import dev.welmerio.halo.feature.checkin.data.DeletedDto
import dev.welmerio.halo.feature.checkin.data.MeDto
import dev.welmerio.halo.feature.checkin.data.TagDto
import dev.welmerio.halo.feature.checkin.data.TagIn
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CheckinRepository
import unnamed.CheckinUiState
import unnamed.CheckinViewModel
import unnamed.HttpRetrySender
import unnamed.PendingRatingStore
import unnamed.SaveState
import unnamed.UndoState

/** The check-in view model's tag save path: shown at once, sent to Cove, undone (SaveItemFlow) or rolled back. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CheckinViewModelTest {
    /**
     * Every request in order, as "VERB day/kind value", so tests can check both the order and the
     * value each call sent.
     */
    private val calls = mutableListOf<String>()
    /**
     * While true, putTag still records the call and then fails with IOException; deleteTag ignores
     * this flag and always succeeds.
     */
    private var down = false

    private val cove = object : CheckinApi {
        override suspend fun me(): Envelope<MeDto> = error("not used")
        override suspend fun putCheckin(day: String, body: CheckinIn): Envelope<CheckinDto> = error("not used")
        override suspend fun checkins(from: String?, to: String?): Envelope<CheckinsDto> = error("not used")
        override suspend fun putTag(day: String, kind: String, body: TagIn): Envelope<TagDto> {
            calls += "PUT $day/$kind ${body.value}"
            if (down) throw IOException("offline")
            // A success echoes the kind and value sent, so the state settles on whatever value the
            // model asked for.
            return Envelope(true, TagDto(kind, body.value))
        }
        override suspend fun deleteTag(day: String, kind: String): Envelope<DeletedDto> {
            calls += "DELETE $day/$kind"
            return Envelope(true, DeletedDto(true))
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh model, an empty
     * call log and down set to false.
     */
    private val model = CheckinViewModel().apply {
        api = CheckinRepository().also { it.api = cove }
        scope = HttpRetrySender().also {
            it.repository = PendingRatingStore().apply {
                prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("halo_checkin_v1", 0)
            }
            it.mutex = Mutex()
        }
        // The seed sets SaveState.Idle, empty collections and the fixed date that supplies the day
        // in each request path, so no tag starts set.
        uiState = MutableStateFlow(CheckinUiState(false, false, false, null, null, LocalDate.of(2026, 12, 16), null,
            null, false, SaveState.Idle, null, false, false, emptySet<String>(), null, emptyList<Any>()))
    }

    /**
     * Puts an unconfined dispatcher on Main so coroutines started there finish before the call
     * that launched them returns.
     */
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @After fun reset() = Dispatchers.resetMain()

    /**
     * Two toggles count drinks up to 2, and the undo records 1 as the value to go back to. An undo
     * that fails leaves the count at 2 with a fixed error message. For sick, a flag, undo sends a
     * DELETE instead of a PUT.
     */
    @Test fun aTagIsSavedAndCanBeUndone() {
        model.toggleTag("drinks")
        model.toggleTag("drinks")
        assertEquals(listOf("PUT 2026-12-16/drinks 1", "PUT 2026-12-16/drinks 2"), calls)
        assertEquals(2, model.uiState.value.drinks)
        assertEquals(UndoState("drinks", "Drinks", 1), model.uiState.value.undo)
        // Both saves completed, so no tag is left marked as saving.
        assertTrue(model.uiState.value.savingTags.isEmpty())

        down = true
        // The undo sends the earlier value 1, which fails, so state keeps the 2 it already showed.
        model.undo()
        assertEquals("PUT 2026-12-16/drinks 1", calls.last())
        assertEquals(2, model.uiState.value.drinks)
        assertEquals("Couldn't save that. Try again.", model.uiState.value.error)
        assertTrue(model.uiState.value.savingTags.isEmpty())

        down = false
        model.toggleTag("sick")
        model.undo()
        assertEquals("DELETE 2026-12-16/sick", calls.last())
        assertFalse(model.uiState.value.sick)
    }

    /**
     * A failed first save clears the flag it had shown at once and surfaces the exception's own
     * message, unlike the fixed text the undo path shows.
     */
    @Test fun aFailedSaveRollsTheTagBack() {
        down = true
        model.toggleTag("late_caffeine")
        assertEquals(listOf("PUT 2026-12-16/late_caffeine 1"), calls)
        assertFalse(model.uiState.value.lateCaffeine)
        assertEquals("offline", model.uiState.value.error)
        assertTrue(model.uiState.value.savingTags.isEmpty())
    }
}
