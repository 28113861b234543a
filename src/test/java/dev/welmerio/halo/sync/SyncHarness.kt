/*
 * Builds the phone sync engine by hand: the store, the key registry, PhoneSyncManager and
 * SyncCoordinator. They run over a StandInRing bound to a Robolectric Bluetooth device and a local
 * CoveServer reached through OkHttp and Retrofit. A single mutable clock, now, feeds Cove, the
 * manager and the coordinator, so a test moves all of them by assigning it. setUp must run before
 * any pass: it prepares keystore, adapter, permissions and bond, seeds ring events and Cove's
 * records, and signs in for the bearer token. ringAdvertises then makes the next scan find the
 * ring, and serveWakeUps hands the same objects to the app component used by the entry points.
 */
package dev.welmerio.halo.sync

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.GoogleSignInOut
import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.feature.ring.cove.HaloRingApi
import dev.welmerio.halo.feature.ring.cove.HaloRingDto
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.HealScheduler
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.RingPresenceService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.AndroidKeyStoreStandIn
import stubs.StandInRing
import stubs.StandInRingGatt
import stubs.cove.CoveServer
import unnamed.BluetoothController
import unnamed.CoveSyncApi
import unnamed.HaloRingRepository
import unnamed.KeyRegistry
import unnamed.LayoutNodeHolder
import unnamed.PhoneSyncManager
import unnamed.RingScanWatcher
import unnamed.RingSettings
import unnamed.StateBucket
import unnamed.SyncComponent
import unnamed.SyncCoordinator
import unnamed.SyncHold
import unnamed.SyncMutex
import unnamed.SyncRepository
import unnamed.SyncTracker

/** The phone sync engine wired as the DI graph wires it, against the stand-in ring and Cove. */
class SyncHarness : AutoCloseable {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every clock lambda below reads this var; PhoneSyncTest advances it, and WakeUpTest resets it
     * to the system time.
     */
    var now = 1_800_000_000_000L
    val cove = CoveServer(clock = { now }).start()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * The ring gets its own copy of the key bytes, and setUp sends the same bytes to Cove as hex,
     * so both sides hold one key.
     */
    val key = ByteArray(16) { (it * 7 + 3).toByte() }
    val ring = StandInRing(key = key.copyOf(), battery = 71)
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * StandInRingGatt.attach binds the ring to this device address, so GATT traffic to it reaches
     * the ring.
     */
    val device: BluetoothDevice = adapter.getRemoteDevice("C0:FF:EE:00:00:02").also { StandInRingGatt.attach(it, ring) }

    /**
     * Null until setUp signs in, so the sign-in request itself goes out without an Authorization
     * header, and isSignedIn reports false until then.
     */
    private var token: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    val ringApi: HaloRingApi = Retrofit.Builder().baseUrl(cove.url).client(http)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(HaloRingApi::class.java)

    /**
     * The store and Retrofit share one Json that ignores unknown keys.
     */
    val store = PhoneSyncStore().apply {
        prefs = app.getSharedPreferences("halo_ring_sync_v1", 0)
        this.json = this@SyncHarness.json
        stateFlow = MutableStateFlow(PhoneSyncState())
        stateHolder = stateFlow.asStateFlow()
    }
    val keys = KeyRegistry().apply { storage = LayoutNodeHolder(app, "halo_ring_keys_v1", "dev.example.halo.ringkey.v1") }
    val stats = StateBucket()
    val manager = PhoneSyncManager().apply {
        val ringRepository = HaloRingRepository(ringApi)
        api = CoveSyncApi(ringRepository)
        // The repository and the manager share the key registry, and both use the store as their
        // bus, so a pass's results land in store.state, where the tests read them.
        repo = SyncRepository().also { it.keyRegistry = keys; it.ringRepository = ringRepository; it.eventBus = store }
        keyRegistry = keys
        bluetooth = BluetoothController().also { it.context = app; it.adapter = adapter }
        bus = store
        mutex = SyncMutex()
        isSignedIn = { token != null }
        isAddingRing = { false }
        isLiveMode = { false }
        currentTimeMs = { now }
        telemetry = SyncTracker()
        ringSettings = RingSettings()
        eventLog = stats
    }
    val coordinator = SyncCoordinator().apply {
        // Every coordinator pass forwards to manager.runSync. The Unconfined scope runs launched
        // work on the calling thread until it first suspends.
        syncSettings = { manual, reason, trigger -> manager.runSync(manual, reason, trigger) }
        timeSource = { now }
        scope = CoroutineScope(Dispatchers.Unconfined)
        syncStats = stats
        beforeSyncHook = {}
        onOutcomeCallback = {}
        mutex = Mutex()
        restartPending = AtomicBoolean(false)
        syncingState = MutableStateFlow(false)
        progressState = MutableStateFlow(null)
    }

    /** A signed-in wearer whose Cove account holds ring R1 and its key; the phone may hear the ring. */
    fun setUp(events: IntRange) {
        AndroidKeyStoreStandIn.install()
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // Each event's time is its value from the range, which is what cursors are compared
        // against.
        for (t in events) ring.events += StandInRing.Event(65, t.toLong(), byteArrayOf(t.toByte(), 1))
        cove.rings["R1"] = HaloRingDto("R1", hasKey = true, model = "RING_4")
        // The key as lowercase hex, two digits per byte.
        cove.ringKeys["R1"] = key.joinToString("") { "%02x".format(it) }
        cove.googleAccounts["id-token"] = "wearer@example.org"
        // Signs in through Cove's mobile Google endpoint with the id token registered above. The
        // envelope's accessToken becomes the bearer token; a missing body or data throws.
        val body = json.encodeToString(GoogleSignInIn.serializer(), GoogleSignInIn("id-token", "c", "s"))
        val reply = http.newCall(Request.Builder().url(cove.url.resolve("api/auth/mobile/google")!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        token = json.decodeFromString(Envelope.serializer(GoogleSignInOut.serializer()), reply).data!!.accessToken
    }

    /** The ring advertises: a scan the sync starts hears it. */
    fun ringAdvertises() {
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0L))
    }

    /**
     * The wake-ups' entry points (RingPresenceService.Dependencies, SyncComponent) served from this
     * harness, as the app's component serves them; the test runs on [SyncTestApp].
     */
    fun serveWakeUps() {
        val watcher = RingScanWatcher(app, null, store)
        val heal = HealScheduler(app, store, watcher) { now }
        (app as SyncTestApp).component = object : SyncComponent, RingPresenceService.Dependencies, dagger.hilt.internal.GeneratedComponent {
            override fun syncStore() = store
            override fun scanScheduler() = heal
            override val phoneSyncRepository: PhoneSyncStore = store
            override val layer1Repository = object : SyncHold { override val l1Enabled = MutableStateFlow(false) }
            override val repository = heal
            override fun syncCoordinator(): SyncCoordinator = coordinator
            override fun ringWatcher() = watcher
        }
    }

    /**
     * Counts Cove's recorded upload requests for one serial while holding cove's monitor.
     */
    fun uploadsTo(serial: String) = synchronized(cove) { cove.received.count { it.path == "/api/halo/rings/$serial/upload" } }

    override fun close() = cove.close()
}
