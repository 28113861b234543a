package dev.welmerio.halo

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import androidx.compose.ui.test.performScrollTo
import stubs.StandInRing
import stubs.StandInRingGatt
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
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
import dev.welmerio.halo.feature.dashboard.data.HypnogramPointDto
import dev.welmerio.halo.feature.dashboard.data.CurvePointDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import dev.welmerio.halo.updater.InstallStatusReceiver
import java.io.File
import java.security.KeyStore
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.CertificatePinner
import kotlinx.coroutines.runBlocking
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.ComponentHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
 * loopback over HTTPS, Google's credential service, the Android key store). It starts MainActivity,
 * signs in through the sign-in screen, prints what each tab shows, saves a screenshot of the first
 * tab to target/halo-start.png and installs the newer release that Cove's feed offers. The README's
 * start command runs it.
 */
@RunWith(StartAppTest.CoveRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HaloApplication::class, qualifiers = "w411dp-h891dp")
class StartAppTest {
    /**
     * Starts Cove (over HTTPS as cove.halo.test) with a wearer's last week and release 0.1.13 before
     * Robolectric builds the app, and points the app at it for this class's run through the setting:
     * its base URL ("halo.baseUrl"), its certificate's pin ("halo.pins") and its address on this
     * machine ("halo.address"). The JVM's trust store (the phone's) holds Cove's certificate.
     */
    class CoveRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
        override fun run(notifier: RunNotifier) {
            val today = LocalDate.now()
            CoveServer(httpsHost = "cove.halo.test").start().use { cove ->
                // The test runs in Robolectric's class loader: it reads Cove's rings through the properties.
                System.getProperties()["halo.test.cove"] = cove
                cove.publish("halo", 13, "0.1.13", APK)
                cove.googleAccounts["start-id-token"] = "wearer@example.org"
                cove.wearers += WearerData(WearerDto(7, isSelf = true)).apply {
                    for (back in 6 downTo 0) {
                        val day = today.minusDays(back.toLong()).toString()
                        val seconds = 27000 - back * 900
                        sleep += SleepDayDto(day, score = 82.0 - back, totalSleepSeconds = seconds)
                        readiness += ReadinessDayDto(day, temperatureDeviation = 0.1 * back)
                        activity += ActivityDayDto(day, steps = 6500 + back * 400, activeMinutes = 40 + back)
                        // In bed from 10:40 PM, stages and heart rate every five minutes.
                        val bed = LocalDate.parse(day).minusDays(1).atTime(22, 40).atZone(ZoneId.systemDefault()).toOffsetDateTime()
                        val slots = (0 until 89).map { bed.plusMinutes(it * 5L).toString() }
                        nights[day] = NightDto(NightSummaryDto(day, bedtimeStart = slots[0], bedtimeEnd = bed.plusMinutes(445).toString(),
                            totalSleepSeconds = seconds, lowestHeartRate = 52.0),
                            hypnogram = slots.mapIndexed { i, at -> HypnogramPointDto(at, listOf(2, 1, 1, 2, 3)[i % 5]) },
                            heartRate = slots.mapIndexed { i, at -> CurvePointDto(at, 52.0 + i % 6) }, sleepScore = 82.0 - back)
                    }
                }
                val trust = File("target/cove-trust.p12")
                KeyStore.getInstance("PKCS12").apply {
                    load(null, null)
                    setCertificateEntry("cove", cove.certificate!!.certificate)
                    trust.outputStream().use { store(it, "cove".toCharArray()) }
                }
                val setting = mapOf("halo.baseUrl" to cove.url.toString(),
                    "halo.pins" to CertificatePinner.pin(cove.certificate!!.certificate),
                    "halo.address" to cove.address.hostAddress,
                    "javax.net.ssl.trustStore" to trust.absolutePath, "javax.net.ssl.trustStorePassword" to "cove",
                    "javax.net.ssl.trustStoreType" to "PKCS12")
                setting.forEach { (key, value) -> System.setProperty(key, value) }
                try {
                    super.run(notifier)
                } finally {
                    setting.keys.forEach(System::clearProperty)
                    System.getProperties().remove("halo.test.cove")
                }
            }
        }
    }

    companion object {
        /** The bytes of release 0.1.13's APK on Cove. */
        val APK = ByteArray(300_000) { (it * 31).toByte() }
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun waitShown(text: String) = compose.waitUntil(20_000) { settle(); shown().contains(text) }

    private fun tapShown(text: String) {
        waitShown(text)
        compose.onAllNodes(hasText(text)).onLast().performScrollTo().performClick()
    }

    /** The stand-in ring (freshly reset, three readings held) near the phone, Bluetooth allowed. */
    private fun standInRing(): StandInRing {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val ring = StandInRing(battery = 64).apply { for (t in 1000..1002) events += StandInRing.Event(65, t.toLong(), byteArrayOf(t.toByte(), 1)) }
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:42").also { StandInRingGatt.attach(it, ring) }
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setName("HR4-0042")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0L))
        return ring
    }

    /**
     * The Ring tab adds the stand-in ring through the wizard's steps; its first sync moves the
     * readings to Cove, and the tab then shows the ring.
     */
    private fun addRing(ring: StandInRing) {
        for (step in listOf("Add a ring", "Ring 4", "Next: reset the ring", "Next: flip the charger", "Next: flip again",
                "Next: last flip", "The light blinks blue", "Find my ring", "Lock the ring", "Turn them on", "Sync now")) tapShown(step)
        waitShown("Ring added")
        println("== Halo: Ring, the stand-in ring added\n" + shown().joinToString("\n"))
        val cove = System.getProperties()["halo.test.cove"]!!
        val held = (cove.javaClass.getMethod("getRings").invoke(cove) as Map<*, *>)["HR4-0042"]!!
        assertEquals(1003L, held.javaClass.getMethod("getCursor").invoke(held))
        // Cove holds the key the ring now checks, and the wizard says so.
        assertTrue(shown().none { it.contains("Cove doesn't have a backup of its key") })
        assertEquals((cove.javaClass.getMethod("getRingKeys").invoke(cove) as Map<*, *>)["HR4-0042"], ring.key!!.joinToString("") { "%02x".format(it) })
        tapShown("Done")
        // The tab shows the battery the first sync read once its ring list is back from Cove.
        for (wait in 1..30) if (!shown().contains("64")) settle()
        println("== Halo: Ring\n" + shown().joinToString("\n"))
        assertTrue(shown().contains("64"))
    }

    /** Live heart rate from the Ring tab: the stand-in ring's beats show; leaving puts its mode back. */
    private fun watchLive(ring: StandInRing) {
        val mode = ring.settings[2] ?: 0
        ring.liveBeats += listOf(800, 810, 790, 800, 805)
        tapShown("Live heart rate")
        waitShown("75 bpm")
        println("== Halo: Ring, live heart rate\n" + shown().joinToString("\n"))
        assertEquals(3, ring.settings[2])
        tapShown("Back to the ring")
        compose.waitUntil(20_000) { settle(); ring.settings[2] == mode && shown().contains("Ring battery") }
    }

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
        val ring = if (sessionHeld) null else standInRing()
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
            // Last night's timeline of stages and heart rate.
            if (tab == "Sleep") compose.onNodeWithText("Drag across the night to read any minute").performScrollTo()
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
        if (ring != null) addRing(ring)
        if (ring != null) watchLive(ring)
        if (!sessionHeld) update(activity)
        activity.close()
    }

    /**
     * The banner over the tabs offers Cove's 0.1.13; it downloads and checks it, asks for the
     * permission to install, and once allowed commits it to an installer session, whose status
     * the banner then shows.
     */
    private fun update(activity: ActivityScenario<MainActivity>) {
        val app = ApplicationProvider.getApplicationContext<HaloApplication>()
        waitShown("Update · 0.1.13")
        compose.onNodeWithText("Update · 0.1.13").performClick()
        waitShown("Install 0.1.13")
        compose.onNodeWithText("Install 0.1.13").performClick()
        waitShown("Allow updates")
        println("== Halo: the update banner\n" + shown().joinToString("\n"))
        compose.onNodeWithText("Allow updates").performClick()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        // Back from the setting with installs allowed: the checked APK goes to an installer session.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        activity.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // Robolectric's installer answers the commit with no status, which Android reports as a failure.
        waitShown("Update failed")
        println("== Halo: the installer answered\n" + shown().joinToString("\n"))
        val session = app.packageManager.packageInstaller.allSessions.single()
        assertEquals(app.packageName, session.appPackageName)
        // The session took the APK that was downloaded and checked against the feed's size and SHA-256.
        assertTrue(APK.contentEquals(File(app.filesDir, "updates/halo-v13.apk").readBytes()))
        // The installer's success, through the session's status intent: the banner goes.
        val status = Intent(app, InstallStatusReceiver::class.java).setPackage(app.packageName)
        PendingIntent.getBroadcast(app, session.sessionId, status, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_NO_CREATE)
            .send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(20_000) { settle(); shown().none { it.startsWith("Update") || it.startsWith("Install") } }
        println("== Halo: after the install\n" + shown().joinToString("\n"))
    }
}
