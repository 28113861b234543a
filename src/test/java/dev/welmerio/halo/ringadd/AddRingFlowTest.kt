package dev.welmerio.halo.ringadd

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.HaloApplication
import dev.welmerio.halo.MainActivity
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.ringproto.RingGeneration
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.AndroidKeyStoreStandIn
import stubs.cove.CoveServer
import stubs.cove.WearerData
import unnamed.AddRingController
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.ComponentHost

/**
 * The whole app reopens the add-ring wizard at its saved step (StartAppTest adds the stand-in ring
 * through every step), with Cove's stand-in on this machine.
 */
@RunWith(AddRingFlowTest.CoveRunner::class)
@Config(application = HaloApplication::class, qualifiers = "w411dp-h891dp")
class AddRingFlowTest {
    /**
     * Wraps the whole class run, so one server serves every test and use() closes it after the
     * last one.
     */
    class CoveRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
        override fun run(notifier: RunNotifier) {
            CoveServer().start().use {
                // The test runs in Robolectric's class loader: it reads Cove's maps through the properties.
                System.getProperties()["halo.test.cove"] = it
                // The tests sign in with "id-token", which this entry maps to an account; the
                // wearer list gets one wearer marked as the user.
                it.googleAccounts["id-token"] = "wearer@example.org"
                it.wearers += WearerData(WearerDto(7, isSelf = true))
                // Set before any test starts, so the app under test can read the server's address
                // from it.
                System.setProperty("halo.baseUrl", it.url.toString())
                try {
                    super.run(notifier)
                } finally {
                    // Both properties are cleared even when the run throws, so nothing of this
                    // server outlives the class run.
                    System.clearProperty("halo.baseUrl")
                    System.getProperties().remove("halo.test.cove")
                }
            }
        }
    }

    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val serial = "HR4-0042"

    /**
     * Walks the unmerged semantics tree depth first, a node's own texts before its children's, and
     * returns every text value, duplicates included.
     */
    private fun shown(): List<String> = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
        walk(root)
    }

    /** The content descriptions on the screen (the wizard's pictures say what they show). */
    private fun described(): List<String> = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::walk)
        walk(root)
    }

    /**
     * Waits until the screen shows [text] (a text that holds it), in real time: the steps run on
     * the IO dispatcher, and the sync's waits pass as the main looper's clock moves.
     */
    private fun waitFor(text: String) {
        // 300 rounds of 50 ms sleep each mean at least 15 seconds of real time and 60 seconds of
        // main-looper time before giving up.
        repeat(300) {
            // && binds tighter than ||, so a text matches when it equals [text], or when it
            // contains [text] and [text] is longer than 20 characters. "Continue" must match
            // exactly, while "Pick up where you left off." (27 characters) also matches inside a
            // longer text.
            if (shown().any { it == text || it.contains(text) && text.length > 20 }) return
            Thread.sleep(50)
            // idleFor runs every main-looper task due within the next 200 ms of its clock, delayed
            // posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.waitForIdle()
        }
        throw AssertionError("\"$text\" not shown; the screen: ${shown()}")
    }

    private fun tap(text: String) {
        waitFor(text)
        // When several nodes have the text, the last one is scrolled to and clicked.
        compose.onAllNodes(hasText(text)).onLast().performScrollTo().performClick()
        // Runs main-looper work posted by the click before the next wait starts.
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    /** A wizard left at the MEASURE step (its progress saved) opens there again after a restart. */
    @Test fun reopensAtTheSavedStep() {
        AndroidKeyStoreStandIn.install()
        // Sign-in and saved progress go through the app's own component before the activity
        // launches, so the wizard opens with them.
        val component = ComponentHost.from(app) as AppComponent
        // Signs in with the token CoveRunner mapped to an account; runBlocking waits for the call
        // to finish.
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("id-token") }
        (component.addRingControllerProvider.get() as AddRingController).holder.updateProgress {
            (it as AddRingProgress).copy(active = true, generation = RingGeneration.RING_4, introDone = true, resetConfirmed = true,
                serial = serial, registered = true, keyOnRing = true)
        }
        // Sets up the androidx-startup provider under the app's authority before the activity
        // starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Today")
        compose.onAllNodes(hasText("Ring")).onLast().performClick()
        waitFor("Pick up where you left off.")
        tap("Continue")
        waitFor("ADD A RING \u00b7 STEP 5 OF 6")
        waitFor("Turn on measurements and set the clock")
        assertTrue(described().toString(), "The ring, unlocked with its key" in described())
    }

    /** Each reset page draws the charger as that page sets it, and says so for accessibility. */
    @Test fun drawsTheChargerOfEachResetPage() {
        AndroidKeyStoreStandIn.install()
        val component = ComponentHost.from(app) as AppComponent
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("id-token") }
        (component.addRingControllerProvider.get() as AddRingController).holder.updateProgress {
            (it as AddRingProgress).copy(active = true, generation = RingGeneration.RING_4, introDone = true)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Today")
        compose.onAllNodes(hasText("Ring")).onLast().performClick()
        tap("Continue")
        waitFor("Put the ring on its charger")
        assertTrue(described().toString(), "Charger with the ring on it, right side up, light on" in described())
        tap("Next: flip the charger")
        waitFor("The light turns red.")
        assertTrue(described().toString(), "Charger with the ring on it, upside down, red light" in described())
    }

    /**
     * The pair step asks for Nearby devices through the wizard's own request; once the phone's
     * answer allows it, the step offers to find the ring.
     */
    @Test fun allowsBluetoothFromThePairStep() {
        AndroidKeyStoreStandIn.install()
        // The adapter is enabled but no Bluetooth permission is granted yet, so the pair step asks
        // for Nearby devices.
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val component = ComponentHost.from(app) as AppComponent
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("id-token") }
        (component.addRingControllerProvider.get() as AddRingController).holder.updateProgress {
            (it as AddRingProgress).copy(active = true, generation = RingGeneration.RING_4, introDone = true, resetConfirmed = true)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("Today")
        compose.onAllNodes(hasText("Ring")).onLast().performClick()
        tap("Continue")
        waitFor("Halo needs the Nearby devices permission to reach the ring.")
        tap("Allow")
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // The request must name scan before connect, in that order.
            assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
            // The shadow application is granted the permissions first, so later permission checks
            // pass. The activity then gets the answer by hand, because Robolectric records a
            // request without answering it.
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(2) { PackageManager.PERMISSION_GRANTED })
        }
        waitFor("Find my ring")
        assertTrue(described().toString(),
            "A phone showing Android's pairing prompt, next to the ring on its charger" in described())
    }
}
