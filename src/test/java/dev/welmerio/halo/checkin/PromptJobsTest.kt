/*
 * Runs the prompt check worker, the prompt's rating buttons, the rating sync worker and startup
 * scheduling under Robolectric with the test WorkManager. PromptTestApp exposes an AppComponent as
 * its generated component, and signedInAt fills its providers. They supply a TokenStore holding a
 * session from the stub server's Google sign-in endpoint, a Retrofit CheckinApi whose client adds
 * an AuthInterceptor, and an HttpRetrySender over the shared-preferences outbox. Each worker test
 * calls signedInAt first, and restore puts back the default zone and closes the server.
 */
package dev.welmerio.halo.checkin

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.startup.InitializationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.hilt.internal.GeneratedComponentManager
import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.GoogleSignInOut
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import dev.welmerio.halo.feature.checkin.data.CheckinDto
import dev.welmerio.halo.feature.checkin.prompt.PromptCheckWorker
import dev.welmerio.halo.feature.checkin.prompt.RatingSyncWorker
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.AndroidKeyStoreStandIn
import stubs.cove.CoveServer
import unnamed.AppComponent
import unnamed.AuthInterceptor
import unnamed.CacheEntry
import unnamed.CheckinRepository
import unnamed.HttpClientBuilder
import unnamed.HttpRetrySender
import unnamed.LayoutNodeHolder
import unnamed.NetworkDefaults
import unnamed.PendingRatingStore
import unnamed.PromptNotifier
import unnamed.StateSource
import unnamed.TokenStore
import unnamed.UpdaterConfig

/** An application whose one component is an [AppComponent] the test fills by hand. */
class PromptTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Returned by generatedComponent, so lookups made through the application reach the providers
     * the test sets on this object.
     */
    val component = AppComponent()
    override fun generatedComponent(): Any = component
}

/** The morning prompt, the rating tap and the rating sync, as WorkManager and the prompt's buttons run them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PromptTestApp::class)
class PromptJobsTest {
    private val app = org.robolectric.RuntimeEnvironment.getApplication() as PromptTestApp
    /**
     * Kept so restore can undo signedInAt's change to the JVM-wide default time zone.
     */
    private val zone = TimeZone.getDefault()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private lateinit var cove: CoveServer
    /**
     * The same preference file the sender writes, so tests read the queued rating and
     * last_prompted_day straight from it.
     */
    private val outbox = PendingRatingStore().apply { prefs = app.getSharedPreferences("halo_checkin_v1", 0) }

    /** Local time is [hour] o'clock (the worker reads the default zone); a signed-in wearer on Cove. */
    private fun signedInAt(hour: Int) {
        val utc = ZonedDateTime.now(ZoneOffset.UTC).hour
        // Picks a whole-hour UTC offset that makes local time read hour, folded into -12..+11 by
        // floorMod. Example: hour 8 at 20 UTC gives floorMod(8 - 20 + 12, 24) - 12 = -12, and 20 -
        // 12 = 8.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(hour - utc + 12, 24) - 12)))
        // Started before anything below reads cove.url.
        cove = CoveServer().start()
        AndroidKeyStoreStandIn.install()
        // Swaps in the test WorkManager so work the code enqueues can be read back by unique name.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val tokens = TokenStore().apply { storage = LayoutNodeHolder(app, "halo_auth_v1", "dev.example.halo.auth.v1") }
        // Registers the id token the stub's Google sign-in accepts, mapped to an account.
        cove.googleAccounts["id-token"] = "wearer@example.org"
        val body = NetworkDefaults.json.encodeToString(GoogleSignInIn.serializer(), GoogleSignInIn("id-token", "c", "s"))
        // Signs in with a plain client that has no auth interceptor, to obtain an access and
        // refresh token pair from the stub.
        val reply = OkHttpClient().newCall(Request.Builder().url(cove.url.resolve("api/auth/mobile/google")!!)
            .post(body.toRequestBody(NetworkDefaults.JSON)).build()).execute().body!!.string()
        val session = NetworkDefaults.json.decodeFromString(Envelope.serializer(GoogleSignInOut.serializer()), reply).data!!
        tokens.saveSession(CacheEntry(Long.MAX_VALUE, session.accessToken, session.refreshToken))
        val client = StateSource(HttpClientBuilder().apply {
            interceptors.add(AuthInterceptor().also { it.tokenStore = tokens; it.hostFilter = UpdaterConfig().apply { baseUrl = cove.url } })
        })
        val checkins = CheckinRepository().apply {
            api = Retrofit.Builder().baseUrl(cove.url).client(client)
                .addConverterFactory(NetworkDefaults.converterFactory(NetworkDefaults.json, NetworkDefaults.JSON))
                .build().create(CheckinApi::class.java)
        }
        // Here clock reads the real time, and the sender queues ratings into the same outbox the
        // test inspects.
        val sender = HttpRetrySender().apply { api = checkins; repository = outbox; clock = Instant::now; mutex = Mutex() }
        // Each provider returns the same instance every time, so whatever the workers write is
        // what the test reads through outbox and cove.
        app.component.tokenStoreProvider = Provider { tokens }
        app.component.checkinRepositoryProvider = Provider { checkins }
        app.component.httpRetrySenderProvider = Provider { sender }
        app.component.checkinPrefsProvider = Provider { outbox }
    }

    /**
     * The isInitialized guard covers startupSchedulesThePromptCheck, which never calls signedInAt.
     */
    @After fun restore() {
        TimeZone.setDefault(zone)
        if (::cove.isInitialized) cove.close()
    }

    /**
     * Calls PromptCheckWorker's doWork directly, with no scheduling or constraints from
     * WorkManager.
     */
    private fun checkPrompt(): ListenableWorker.Result =
        runBlocking { TestListenableWorkerBuilder<PromptCheckWorker>(app).build().doWork() }

    /**
     * Null when no notification with the prompt's id is showing.
     */
    private fun prompt() = shadowOf(notifications).getNotification(18960)

    /**
     * get() blocks until the list of work under that unique name is ready.
     */
    private fun workNamed(name: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /**
     * At 8 local time, the first run posts on checkin_prompt and records yesterday as prompted,
     * and the expanded view has all five rating buttons wired.
     */
    @Test fun morningPromptIsPostedOnceADayAndWithdrawnWhenTheDayIsRated() {
        signedInAt(8)
        assertEquals(ListenableWorker.Result.success(), checkPrompt())
        val posted = prompt()!!
        assertEquals("checkin_prompt", posted.channelId)
        // The prompt is about yesterday, so the recorded day is today minus one in the zone
        // signedInAt set.
        val yesterday = ZonedDateTime.now().toLocalDate().minusDays(1).toString()
        assertEquals(yesterday, outbox.prefs.getString("last_prompted_day", null))
        val view = posted.bigContentView.apply(app, FrameLayout(app))
        // Inflates the expanded RemoteViews into a real view tree and counts the rating buttons
        // that have click listeners.
        assertEquals(5, PromptNotifier.RATING_BUTTON_IDS.count { view.findViewById<Button>(it)!!.hasOnClickListeners() })

        // Dismissed, it is not posted again for the same day.
        notifications.cancel(18960)
        // last_prompted_day already holds yesterday, so this run posts nothing.
        checkPrompt()
        assertNull(prompt())

        // Rated elsewhere (the day is no longer ready): a prompt still showing is taken away.
        notifications.notify(18960, posted)
        cove.checkins[yesterday] = CheckinDto(yesterday, 3, "2026-12-16T07:00:00Z")
        checkPrompt()
        assertNull(prompt())
    }

    /**
     * At 14 the worker succeeds without posting and never calls the me endpoint, so the hour is
     * checked before any request goes out.
     */
    @Test fun noPromptOutsideTheMorning() {
        signedInAt(14)
        assertEquals(ListenableWorker.Result.success(), checkPrompt())
        assertNull(prompt())
        assertTrue(cove.received.none { it.path == "/api/halo/me" })
    }

    /**
     * At 7, clicking index 3 (the fourth button) stores rating 4 for yesterday, retitles the
     * prompt, and enqueues the unique sync work.
     */
    @Test fun aTapOnAPromptButtonKeepsTheRatingAndQueuesItsSync() {
        signedInAt(7)
        checkPrompt()
        val view = prompt()!!.contentView.apply(app, FrameLayout(app))
        view.findViewById<Button>(PromptNotifier.RATING_BUTTON_IDS[3])!!.performClick()
        // Runs what the click posted to the main thread before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val yesterday = ZonedDateTime.now().toLocalDate().minusDays(1).toString()
        assertEquals(yesterday to 4, outbox.pending!!.let { it.day to it.rating })
        // android.title is the key under which a notification keeps its title.
        assertEquals("Logged 4 of 5", prompt()!!.extras.getString("android.title"))
        assertEquals(WorkInfo.State.ENQUEUED, workNamed("halo-rating-sync").single().state)
    }

    /**
     * At 9, a saved 5 syncs to the stub and empties the outbox. With the server closed, the sync
     * returns retry and the pending 2 stays.
     */
    @Test fun ratingSyncSendsTheOutboxAndRetriesWhileCoveIsDown() {
        signedInAt(9)
        val sync = { runBlocking { TestListenableWorkerBuilder<RatingSyncWorker>(app).build().doWork() } }
        // Only queues the rating in the outbox; the worker run below sends it.
        app.component.retrySender.get().saveRating(5, "2026-12-15")
        assertEquals(ListenableWorker.Result.success(), sync())
        assertEquals(5, cove.checkins["2026-12-15"]!!.rating)
        assertNull(outbox.pending)

        app.component.retrySender.get().saveRating(2, "2026-12-16")
        // Closing the server makes the next request fail to connect.
        cove.close()
        assertEquals(ListenableWorker.Result.retry(), sync())
        assertEquals(2, outbox.pending!!.rating)
    }

    /**
     * Needs no sign-in, because it only checks that the startup provider enqueues the unique
     * periodic check.
     */
    @Test fun startupSchedulesThePromptCheck() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // androidx.startup's provider, as the manifest declares it, runs PromptStartup.create.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        val work = workNamed("halo-prompt-check").single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // 15 minutes, or 900000 ms, which is also WorkManager's minimum interval for periodic
        // work.
        assertEquals(15 * 60_000L, work.periodicityInfo!!.repeatIntervalMillis)
    }
}
