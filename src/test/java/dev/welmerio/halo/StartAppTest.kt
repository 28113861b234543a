package dev.welmerio.halo

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto
import dev.welmerio.halo.feature.dashboard.data.ReadinessDayDto
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.ComponentHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.AndroidKeyStoreStandIn
import stubs.GoogleCredentialStandIn
import stubs.cove.CoveServer
import stubs.cove.WearerData

/**
 * The start: the whole app under Robolectric with the stand-ins of stubs/ (Cove on this machine's
 * loopback, Google's credential service, the Android key store). It starts MainActivity, signs in
 * through the sign-in screen, prints what each tab shows and saves a screenshot of the first tab
 * to target/halo-start.png. The README's start command runs it.
 */
@RunWith(StartAppTest.CoveRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HaloApplication::class, qualifiers = "w411dp-h891dp")
class StartAppTest {
    /**
     * Starts Cove with a wearer's last week before Robolectric builds the app, and points the app's
     * base URL (HaloConfig.baseUrl, the "halo.baseUrl" setting) at it for this class's run.
     */
    class CoveRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
        override fun run(notifier: RunNotifier) {
            val today = LocalDate.now()
            CoveServer().start().use { cove ->
                cove.googleAccounts["start-id-token"] = "wearer@example.org"
                cove.wearers += WearerData(WearerDto(7, isSelf = true)).apply {
                    for (back in 6 downTo 0) {
                        val day = today.minusDays(back.toLong()).toString()
                        val seconds = 27000 - back * 900
                        sleep += SleepDayDto(day, score = 82.0 - back, totalSleepSeconds = seconds)
                        readiness += ReadinessDayDto(day, temperatureDeviation = 0.1 * back)
                        activity += ActivityDayDto(day, steps = 6500 + back * 400, activeMinutes = 40 + back)
                        nights[day] = NightDto(NightSummaryDto(day, totalSleepSeconds = seconds, lowestHeartRate = 52.0),
                            sleepScore = 82.0 - back)
                    }
                }
                System.setProperty("halo.baseUrl", cove.url.toString())
                try {
                    super.run(notifier)
                } finally {
                    System.clearProperty("halo.baseUrl")
                }
            }
        }
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun settle() = repeat(20) {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    /** The texts on the screen, top to bottom. */
    private fun shown(): List<String> = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
        walk(root)
    }

    /** The check-in day's tags as Cove's me reports them, read through the app's own CheckinApi. */
    private fun coveTags(): List<String> {
        val component = ComponentHost.from(ApplicationProvider.getApplicationContext()) as AppComponent
        return runBlocking { (component.checkinApiProvider.get() as CheckinApi).me() }.data!!.tags.map { it.kind }
    }

    /** Starts without a session: the sign-in screen, then through it to the tabs. */
    @Test fun signedOut() = start(sessionHeld = false)

    /** Starts with a session already held (signed in before the app's screen opens): the tabs. */
    @Test fun sessionHeld() = start(sessionHeld = true)

    private fun start(sessionHeld: Boolean) {
        AndroidKeyStoreStandIn.install()
        GoogleCredentialStandIn.install(ApplicationProvider.getApplicationContext(),
            GoogleCredentialStandIn.Account("wearer@example.org", "start-id-token"))
        if (sessionHeld) {
            val component = ComponentHost.from(ApplicationProvider.getApplicationContext()) as AppComponent
            runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("start-id-token") }
        }
        // The manifest's startup provider (WorkManager, the morning prompt, the process lifecycle),
        // which a device runs as the app starts and Robolectric leaves to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        val activity = ActivityScenario.launch(MainActivity::class.java)
        settle()
        println("== Halo: the first screen\n" + shown().joinToString("\n"))
        if (!sessionHeld) {
            assertTrue(shown().contains("Sign in with Google"))
            compose.onNodeWithText("Sign in with Google").performClick()
        }
        compose.waitUntil(20_000) { settle(); compose.onAllNodes(hasText("Today")).fetchSemanticsNodes().isNotEmpty() }
        settle()
        println("== Halo: Today\n" + shown().joinToString("\n"))
        val shot = File("target/halo-start.png")
        activity.onActivity { screen ->
            val view = screen.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== Halo: screenshot in ${shot.absolutePath}")
        // Each tab shows its own screen: a text only that screen has.
        val own = mapOf("Sleep" to "Last night", "Trends" to "7 days", "Insights" to "Ask", "Check-in" to "rough",
            "Ring" to "Your ring")
        for ((tab, text) in own) {
            // The bottom bar's item (the bar comes after the page in the tree).
            compose.onAllNodes(hasText(tab)).onLast().performClick()
            var texts = shown()
            for (wait in 1..10) {
                if (texts.contains(text)) break
                settle()
                texts = shown()
            }
            println("== Halo: $tab\n" + texts.joinToString("\n"))
            assertTrue("$tab shows $text", texts.contains(text))
            if (tab == "Check-in") {
                // A rating and a tag go to Cove: "Saved" shows only once Cove took the rating.
                compose.onNodeWithText("4").performClick()
                compose.onNodeWithText("Late caffeine").performClick()
                compose.waitUntil(10_000) { settle(); shown().contains("Saved. Tap again to change it.") }
                println("== Halo: Check-in, rated 4\n" + shown().joinToString("\n"))
                // Cove holds the tag for the check-in day (its me reports that day's tags); a
                // second tap deletes it there.
                compose.waitUntil(10_000) { settle(); coveTags() == listOf("late_caffeine") }
                compose.onNodeWithText("Late caffeine").performClick()
                compose.waitUntil(10_000) { settle(); coveTags().isEmpty() && shown().contains("Late caffeine cleared.") }
            }
        }
        assertTrue(shot.length() > 0)
        activity.close()
    }
}
