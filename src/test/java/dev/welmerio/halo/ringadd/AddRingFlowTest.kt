package dev.welmerio.halo.ringadd

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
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
import stubs.StandInRing
import stubs.StandInRingGatt
import stubs.cove.CoveServer
import stubs.cove.WearerData
import unnamed.AddRingController
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.ComponentHost

/**
 * The whole app adds the stand-in ring (a freshly reset one, no key) from the Ring tab, through the
 * wizard's screens from INTRO to DONE, with Cove's stand-in on this machine.
 */
@RunWith(AddRingFlowTest.CoveRunner::class)
@Config(application = HaloApplication::class, qualifiers = "w411dp-h891dp")
class AddRingFlowTest {
    class CoveRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
        override fun run(notifier: RunNotifier) {
            CoveServer().start().use {
                // The test runs in Robolectric's class loader: it reads Cove's maps through the properties.
                System.getProperties()["halo.test.cove"] = it
                it.googleAccounts["id-token"] = "wearer@example.org"
                it.wearers += WearerData(WearerDto(7, isSelf = true))
                System.setProperty("halo.baseUrl", it.url.toString())
                try {
                    super.run(notifier)
                } finally {
                    System.clearProperty("halo.baseUrl")
                    System.getProperties().remove("halo.test.cove")
                }
            }
        }
    }

    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val serial = "HR4-0042"
    private val ring = StandInRing(key = null, battery = 64)

    private fun shown(): List<String> = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
        walk(root)
    }

    /**
     * Waits until the screen shows [text] (a text that holds it), in real time: the steps run on
     * the IO dispatcher, and the sync's waits pass as the main looper's clock moves.
     */
    private fun waitFor(text: String) {
        repeat(300) {
            if (shown().any { it == text || it.contains(text) && text.length > 20 }) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.waitForIdle()
        }
        throw AssertionError("\"$text\" not shown; the screen: ${shown()}")
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text)).onLast().performScrollTo().performClick()
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    /** A wizard left at the MEASURE step (its progress saved) opens there again after a restart. */
    @Test fun reopensAtTheSavedStep() {
        AndroidKeyStoreStandIn.install()
        val component = ComponentHost.from(app) as AppComponent
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("id-token") }
        (component.addRingControllerProvider.get() as AddRingController).holder.updateProgress {
            (it as AddRingProgress).copy(active = true, generation = RingGeneration.RING_4, introDone = true, resetConfirmed = true,
                serial = serial, registered = true, keyOnRing = true)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Today")
        compose.onAllNodes(hasText("Ring")).onLast().performClick()
        waitFor("Pick up where you left off.")
        tap("Continue")
        waitFor("ADD A RING \u00b7 STEP 5 OF 6")
        waitFor("Turn on measurements and set the clock")
    }

    @Test fun addsTheStandInRingFromTheRingTab() {
        AndroidKeyStoreStandIn.install()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:42").also { StandInRingGatt.attach(it, ring) }
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setName(serial)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0L))
        val component = ComponentHost.from(app) as AppComponent
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("id-token") }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "dev.welmerio.halo.androidx-startup")
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Today")
        compose.onAllNodes(hasText("Ring")).onLast().performClick()
        tap("Add a ring")

        waitFor("ADD A RING \u00b7 STEP 1 OF 6")
        tap("Ring 4")
        waitFor("No ring is linked to you in Cove yet")
        tap("Next: reset the ring")

        waitFor("RESET \u00b7 PAGE 1 OF 4")
        tap("Next: flip the charger")
        tap("Next: flip again")
        tap("Next: last flip")
        tap("The light blinks blue")

        waitFor("Pair the ring with this phone")
        tap("Find my ring")
        waitFor("Lock the ring to Halo")
        tap("Lock the ring")
        waitFor("Turn on measurements and set the clock")
        tap("Turn them on")
        waitFor("First sync")
        tap("Sync now")
        waitFor("Ring added")
        // Cove holds the ring and its key, the one the ring now checks.
        val cove = System.getProperties()["halo.test.cove"]!!
        fun coveMap(name: String) = cove.javaClass.getMethod(name).invoke(cove) as Map<*, *>
        assertTrue(serial in coveMap("getRings"))
        assertEquals(coveMap("getRingKeys")[serial], ring.key!!.joinToString("") { "%02x".format(it) })
        tap("Done")

        // The Ring tab again, showing the ring the first sync read.
        waitFor("Ring battery")
        waitFor("64")
    }
}
