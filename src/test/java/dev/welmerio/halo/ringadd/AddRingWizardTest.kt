package dev.welmerio.halo.ringadd

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Looper
import java.time.Duration
import javax.inject.Provider
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.GoogleSignInOut
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.cove.HaloRingApi
import dev.welmerio.halo.feature.ring.cove.HaloRingDto
import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport
import dev.welmerio.halo.ringproto.RingGeneration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.AndroidKeyStoreStandIn
import stubs.StandInRing
import stubs.StandInRingGatt
import stubs.cove.CoveServer
import unnamed.AddRingController
import unnamed.AlreadyOwned
import unnamed.AppComponent
import unnamed.BluetoothController
import unnamed.HaloRingRepository
import unnamed.KeyRegistry
import unnamed.LayoutNodeHolder
import unnamed.LinkFailure
import unnamed.LinkResult
import unnamed.RingConnection
import unnamed.RingDevice
import unnamed.RingLinkException
import unnamed.RingSettings
import unnamed.RingState
import unnamed.RingSyncState
import unnamed.RingTransport
import unnamed.ScreenViewModelFactory
import unnamed.StatefulViewModel
import unnamed.SyncMutex
import unnamed.SyncRepository
import unnamed.acknowledgeErase

/** The add-a-ring controller wired as the DI graph wires it (case 31), against the stand-in ring and Cove. */
@RunWith(RobolectricTestRunner::class)
class AddRingWizardTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Started for each test instance and closed in stop() after each test.
     */
    private val cove = CoveServer().start()
    private val serial = "HR4-0001"
    /**
     * The ring starts with no key set; one test gives it a key of its own before setUp.
     */
    private val ring = StandInRing(key = null)
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val device: BluetoothDevice = adapter.getRemoteDevice("C0:FF:EE:00:00:07").also { StandInRingGatt.attach(it, ring) }
    /**
     * Null until setUp signs in. The interceptor reads it on every request, so calls made after
     * sign-in carry the header and earlier ones carry none.
     */
    private var token: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    private val repository = HaloRingRepository(Retrofit.Builder().baseUrl(cove.url).client(http)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(HaloRingApi::class.java))
    private val keys = KeyRegistry().apply { storage = LayoutNodeHolder(app, "halo_ring_keys_v1", "dev.example.halo.ringkey.v1") }
    private val bluetooth = BluetoothController().also { it.context = app; it.adapter = adapter }
    private val syncStore = PhoneSyncStore().apply {
        prefs = app.getSharedPreferences("halo_ring_sync_v1", 0)
        this.json = this@AddRingWizardTest.json
        stateFlow = MutableStateFlow(PhoneSyncState())
        stateHolder = stateFlow
    }
    private val progress = openProgressStore(app)
    private val controller = AddRingController().apply {
        eventBus = progress
        ringApi = repository
        // Key work goes through SyncRepository over the same key registry, Cove repository and
        // sync store, so the keys it keeps land where the assertions read them.
        ringKeys = SyncRepository().also { it.keyRegistry = keys; it.ringRepository = repository; it.eventBus = syncStore }
        serialChecker = keys
        linkScheduler = bluetooth
        syncBus = syncStore
        phoneSync = SyncMutex()
        // The first sync (the sync engine's, out of this area): unlock the ring with the phone's key, read its battery.
        linkAction = { _, serial ->
            val client = RingTransport(bluetooth).connect(RingDevice(device), keys.readKey(serial!!)!!)
            SyncReport(SyncOutcome.SYNCED, serial, battery = client.readBatteryLevel()).also { (client.transport as unnamed.GattSession).close() }
        }
        progressFlow = Unit
        ringStore = RingSettings()
        unusedFlow = Unit
        holder = progress
        mutex = Mutex()
    }

    /**
     * A getter, so each read gives the progress as it is now, not as it was when the test began.
     */
    private val state get() = progress.progress.value

    private fun setUp(vararg coveRings: HaloRingDto) {
        AndroidKeyStoreStandIn.install()
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The bonded device carries the ring's serial as its name and is the only bonded device
        // the adapter lists.
        shadowOf(device).setName(serial)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        for (r in coveRings) cove.rings[r.serial] = r
        cove.googleAccounts["id-token"] = "wearer@example.org"
        val body = json.encodeToString(GoogleSignInIn.serializer(), GoogleSignInIn("id-token", "c", "s"))
        // This call goes through http while token is still null, so it carries no Authorization
        // header.
        val reply = http.newCall(Request.Builder().url(cove.url.resolve("api/auth/mobile/google")!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // The access token is unwrapped from Cove's envelope and used by every later call.
        token = json.decodeFromString(Envelope.serializer(GoogleSignInOut.serializer()), reply).data!!.accessToken
        // Progress starts active on a RING_4 with the intro and reset done and nothing registered,
        // so the step is PAIR.
        progress.updateProgress { (it as AddRingProgress).copy(active = true, introDone = true, resetConfirmed = true, generation = RingGeneration.RING_4) }
    }

    @After fun stop() = cove.close()

    @Test fun pairKeyMeasureAndFirstSyncWithANewKey() = runBlocking {
        setUp()
        assertEquals(RingSyncState.PAIR, state.step)
        // Registering the ring on Cove returns NewRing with its serial and moves the step to KEY.
        assertEquals(LinkResult.NewRing(serial), controller.refreshSyncState())
        assertEquals(RingSyncState.KEY, state.step)
        // A null result is what these steps return when they pass; the failing tests below get
        // results instead.
        assertNull(controller.connectRing())
        // A new key: set on the ring, stored on Cove and on the phone.
        assertEquals(RingKeys.Source.NEW, state.keySource)
        assertEquals(cove.ringKeys[serial], ring.key!!.toHexString())
        assertArrayEquals(ring.key, keys.readKey(serial))
        assertEquals(serial, syncStore.stateHolder.value.ringAddresses[device.address])
        assertEquals(RingSyncState.MEASURE, state.step)
        assertNull(controller.loadMeasurementState())
        assertEquals(RingSyncState.FIRST_SYNC, state.step)
        assertNull(controller.linkRing())
        assertEquals(RingSyncState.DONE, state.step)
        assertEquals(80, state.firstSync?.battery)
    }

    /** A ring Cove already lists (set up before, then reset) is set up again, with Cove's key. */
    @Test fun aRingCoveListsIsSetUpAgainWithCovesKey() = runBlocking {
        val coveKey = ByteArray(16) { (it * 11 + 5).toByte() }
        // Cove holds a key for the serial before setUp, and the listed ring says it has one.
        cove.ringKeys[serial] = coveKey.toHexString()
        setUp(HaloRingDto(serial, hasKey = true, model = "RING_4"))
        assertEquals(LinkResult.NewRing(serial), controller.refreshSyncState())
        assertNull(controller.connectRing())
        assertEquals(RingKeys.Source.FROM_COVE, state.keySource)
        assertArrayEquals(coveKey, ring.key)
        assertNull(controller.loadMeasurementState())
        assertNull(controller.linkRing())
        assertEquals(RingSyncState.DONE, state.step)
    }

    /** The wizard's view model as ScreenProvider makes it, over this controller. */
    private fun wizard(): StatefulViewModel = ScreenViewModelFactory(AppComponent().apply {
        addRingControllerProvider = Provider { controller }
        bluetoothGateProvider = Provider { bluetooth }
    }).create(StatefulViewModel::class.java)

    @Suppress("UNCHECKED_CAST")
    private val StatefulViewModel.own get() = (state as MutableStateFlow<RingState>).value

    private fun StatefulViewModel.await() {
        // Idles the main looper 10 ms at a time until the view model's load job ends.
        while (loadJob.isActive) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /** Opening the wizard leaves the loss acknowledgement off until the user turns it on, each time. */
    @Test fun theLossAcknowledgementWaitsForTheUser() {
        setUp()
        val wizard = wizard()
        wizard.open()
        assertTrue(wizard.own.shown)
        assertFalse(wizard.own.eraseAcknowledged)
        wizard.acknowledgeErase(true)
        assertTrue(wizard.own.eraseAcknowledged)
        wizard.close()
        wizard.open()
        assertFalse(wizard.own.eraseAcknowledged)
    }

    /** A ring locked with another key refuses the phone's: the step says so, and Cove gets no backup of the new key. */
    @Test fun aRingThatRefusesTheKeyEndsTheKeyStepWithItsCode() {
        // The ring is locked with sixteen bytes of 7, which the phone's key store does not hold.
        ring.key = ByteArray(16) { 7 }
        setUp()
        // The ring is registered first, so the key step is next when the wizard installs the key.
        assertEquals(LinkResult.NewRing(serial), runBlocking { controller.refreshSyncState() })
        val wizard = wizard()
        wizard.installKey()
        wizard.await()
        // The refusal comes back as AlreadyOwned with the ring's code, and the step stays at KEY.
        assertEquals(AlreadyOwned(1), wizard.own.result)
        assertNull(cove.ringKeys[serial])
        assertFalse(wizard.own.keyInCove)
        assertEquals(RingSyncState.KEY, state.step)
    }

    /** A step that fails on the ring still closes the link it was given. */
    @Test fun aFailedStepClosesTheLink() = runBlocking {
        setUp()
        var link: RingConnection? = null
        // The block keeps the link it was handed and then fails, so the test can look at that link
        // after linkWithTimeout returns.
        val result = controller.linkWithTimeout(false, serial, null) { link = it; throw RingLinkException("lost") }
        assertEquals(LinkFailure("lost"), result)
        // A null GATT handle on the kept session shows the link was closed despite the exception.
        assertNull(link!!.session.gatt)
    }

    @Test fun aRingCoveRefusesStaysUnregistered() = runBlocking {
        // Cove lists only a ring with another serial, HR4-0999, while the bonded device's serial
        // is HR4-0001.
        setUp(HaloRingDto("HR4-0999", model = "RING_4"))
        assertEquals(LinkResult.RegisterFailed, controller.refreshSyncState())
        assertFalse(state.registered)
        assertEquals(RingSyncState.PAIR, state.step)
    }
}
