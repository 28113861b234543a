package unnamed

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import dev.welmerio.halo.updater.UpdateCheckWorker
import java.util.concurrent.TimeUnit
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log
import androidx.work.WorkManager
import dev.welmerio.halo.updater.InstallStatusReceiver
import dev.welmerio.halo.updater.ReleaseApi
import dev.welmerio.halo.updater.ReleaseInfo
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Checks the release feed, downloads and verifies the APK, and installs it.
 *
 * The check and download operations hold [mutex], so two of them never
 * interleave their reads and writes of the state.
 */
class AppUpdater internal constructor(
    @JvmField val context: Context,
    private val releaseApi: ReleaseApi,
    private val workManager: WorkManager,
    private val verifier: UpdateVerifier,
    private val config: UpdaterConfig,
    private val downloader: ApkDownloader,
) {
    companion object {

        internal const val UPDATES_DIR = "updates"
    }

    // Serialises the check and download operations.
    internal val mutex = Mutex()

    private val _state = MutableStateFlow<DownloadState>(IdleState)

    val state: StateFlow<DownloadState> = _state.asStateFlow()

    /**
     * When the state last entered [CheckingState] or [ProgressState]. Within
     * fifteen minutes of it, [checkFeed] answers with the current state.
     */
    @Volatile
    private var lastCheckMillis = 0L

    /**
     * Checks the feed in the background (UpdateCheckWorker) every twelve hours while online; a
     * schedule already set is kept.
     */
    private fun scheduleChecks() {
        val request = PeriodicWorkRequest.Builder(UpdateCheckWorker::class.java, 12, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniquePeriodicWork("halo-update-check", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** Where the APK for [release] is stored. */
    fun apkFileFor(release: ReleaseInfo): File =
        File(File(context.filesDir, UPDATES_DIR).apply { mkdirs() }, "halo-v${release.versionCode}.apk")

    /**
     * Check whether an update is available, holding [mutex].
     *
     * Returns whatever the check found.
     */
    suspend fun checkForUpdate(): DownloadState = mutex.withLock {
        // checkFeed takes no lock itself, because Mutex is not reentrant and locking again here
        // would suspend forever.
        checkFeed()
    }

    /**
     * The check itself; every caller holds [mutex].
     *
     * While a [CheckingState] or [ProgressState] began less than fifteen
     * minutes ago, the current state is handed back without asking the feed.
     */
    suspend fun checkFeed(): DownloadState {
        if (_state.value is CheckingState || _state.value is ProgressState) {
            // 15 * 60 * 1000 = 900,000 ms.
            if (System.currentTimeMillis() - lastCheckMillis < 15 * 60 * 1000) return _state.value
        }

        val fetched = try {
            Result.success(releaseApi.latest("halo").data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failed fetch leaves the state unchanged.
        val release = fetched
            .onFailure { Log.w("AppUpdater", "feed check failed: ${it.message}") }
            .getOrNull() ?: return _state.value

        // The APK must come from the configured host over HTTPS, on Halo's channel,
        // and the feed must carry its SHA-256.
        val host = config.baseUrl.host
        val verdict = if (release.channel != "halo") {
            Refusal("feed answered for channel '${release.channel}'")
        } else if (release.versionCode <= 12) {
            NoUpdateYet
        } else {
            val url = release.apkUrl.toHttpUrlOrNull()
            if (url == null) {
                Refusal("APK URL does not parse")
            } else if (url.scheme == "https" && url.host.equals(host, ignoreCase = true)) {
                // A missing channel parameter yields null and is refused.
                if (url.queryParameter("channel") != "halo") {
                    Refusal("APK URL is not Halo's channel")
                } else if (!FeedPolicy.sha256Pattern.matches(release.sha256)) {
                    Refusal("feed has no SHA-256 for the APK")
                } else {
                    TrustedForDownload(release)
                }
            } else {
                Refusal("APK URL is not on $host over HTTPS")
            }
        }

        when (verdict) {
            NoUpdateYet -> {
                // No newer build: no downloaded APK is kept.
                deleteStaleApks(keep = null)
                setState(IdleState)
                return IdleState
            }
            is Refusal -> {
                Log.w("AppUpdater", "feed answer refused: ${verdict.reason}")
                setState(IdleState)
                return IdleState
            }
            is TrustedForDownload ->
                return acceptFeedAnswer(verdict.release)
            // FeedVerdict can't be sealed (Refusal is Java), so Kotlin wants this branch.
            else -> throw IllegalStateException("unknown feed verdict $verdict")
        }
    }

    /**
     * Keep only the APK for [release]. A file already on disk that the verifier
     * accepts makes the update ready; otherwise it is deleted, so the next
     * step downloads it again.
     */
    private suspend fun acceptFeedAnswer(release: ReleaseInfo): DownloadState {
        val apkFile = apkFileFor(release)
        deleteStaleApks(keep = apkFile)

        // verify runs only when the file exists, and it runs on the IO dispatcher.
        val ready = apkFile.exists() &&
            withContext(Dispatchers.IO) { verifier.verify(apkFile, release) } == AcceptedVerdict
        if (!ready) apkFile.delete()

        val next = if (ready) UpdateReadyState(release) else UpdateAvailableState(release)
        setState(next)
        return next
    }

    /** Remove every file in the download directory that is not [keep]. */
    fun deleteStaleApks(keep: File?) {
        // With keep null every file goes, including partial downloads. If listing fails, nothing
        // is deleted.
        File(context.filesDir, UPDATES_DIR).apply { mkdirs() }
            .listFiles()
            ?.filterNot { it == keep }
            ?.forEach(File::delete)
    }

    /** Install an APK that has already been verified. */
    fun installApk(apkFile: File) {
        val installer = context.packageManager.packageInstaller
        val sessionId = installer.createSession(
            PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
                setAppPackageName(context.packageName)
                setSize(apkFile.length())
                setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            },
        )
        try {
            installer.openSession(sessionId).use { session ->
                session.openWrite("halo.apk", 0, apkFile.length()).use { out ->
                    apkFile.inputStream().use { input -> input.copyTo(out) }
                    // The written bytes are flushed to storage before the session is committed.
                    session.fsync(out)
                }
                // setPackage limits the status broadcast to this app.
                val status = Intent(context, InstallStatusReceiver::class.java).setPackage(context.packageName)
                // Using sessionId as the request code gives each session its own PendingIntent. It
                // is mutable so the installer can add its status extras.
                val intent = PendingIntent.getBroadcast(
                    context,
                    sessionId,
                    status,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                session.commit(intent.intentSender)
            }
        } catch (t: Throwable) {
            // Writing or committing failed: abandon the session.
            runCatching { installer.abandonSession(sessionId) }
            throw t
        }
    }

    /** Download again an update that is available or whose last attempt failed. */
    suspend fun resumePendingUpdate() = mutex.withLock {
        // An UpdateFailure without a release starts no download.
        when (val current = _state.value) {
            is UpdateAvailableState -> downloadToPartFile(current.release)
            is UpdateFailure -> current.release?.let { release -> downloadToPartFile(release) }
            else -> Unit
        }
    }

    /** Fetch the APK through [partFile] into [apkFile] and verify it. */
    suspend fun downloadAndVerify(release: ReleaseInfo, apkFile: File, partFile: File) {
        val result = withContext(Dispatchers.IO) {
            // Any error from download, rename or verify becomes an UpdateFailure below.
            runCatching {
                downloader.download(release.apkUrl, partFile, release.sizeBytes) { setState(DownloadProgress(release, it)) }
                partFile.renameTo(apkFile)
                verifier.verify(apkFile, release)
            }
        }
        val error = result.exceptionOrNull()
        val next: DownloadState = if (error == null) {
            when (val verdict = result.getOrThrow()) {
                AcceptedVerdict -> UpdateReadyState(release)
                is RejectedVerdict -> {
                    // A rejected file is deleted so a later check does not find it on disk.
                    apkFile.delete()
                    UpdateFailure("Update refused: ${verdict.reason}", release)
                }
            }
        } else {
            // This falls back to the exception class name when there is no message.
            UpdateFailure("Download failed: ${error.message ?: error::class.simpleName}", release)
        }
        setState(next)
    }

    /**
     * Download [release]. The partial file is always removed afterwards, and a
     * download that ended without a result leaves the update available.
     */
    suspend fun downloadToPartFile(release: ReleaseInfo) {
        setState(DownloadProgress(release, null))
        val apkFile = apkFileFor(release)
        val partFile = File(File(context.filesDir, UPDATES_DIR).apply { mkdirs() }, apkFile.name + ".part")
        try {
            downloadAndVerify(release, apkFile, partFile)
        } finally {
            // This runs on failure and cancellation too. After a successful rename the file is
            // already gone.
            partFile.delete()
            // If downloadAndVerify ended by throwing, for example on cancellation, no result was
            // set. The update goes back to available so it can be resumed.
            if (_state.value is DownloadProgress) {
                setState(UpdateAvailableState(release))
            }
        }
    }

    /**
     * Install the ready update, once the app may request package installs.
     * The APK is verified again first; a refused file is deleted.
     */
    fun installUpdate() {
        val release = when (val value = _state.value) {
            is UpdateReadyState -> value.release
            is NeedsInstallPermission -> value.release
            else -> return
        }
        // Without permission the state becomes InstallPermissionState, which a later call here
        // accepts.
        if (!context.packageManager.canRequestPackageInstalls()) {
            setState(NeedsInstallPermission(release))
            return
        }
        val apkFile = apkFileFor(release)
        // Entering CheckingState from another state stamps the check time, so checkFeed returns
        // this state for the next fifteen minutes.
        setState(CheckingState(release))
        // Verification runs on the calling thread, since this function does not suspend.
        if (verifier.verify(apkFile, release) != AcceptedVerdict) {
            apkFile.delete()
            setState(UpdateFailure("Update refused at install time; it will download again.", release))
            return
        }
        val result = try {
            // This returns once the session is committed, and the install outcome is broadcast to
            // InstallStatusReceiver.
            installApk(apkFile)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On success the state stays CheckingState.
        result.exceptionOrNull()?.let { e ->
            setState(UpdateFailure("Install failed: ${e.message ?: e::class.simpleName}", release))
        }
    }

    /** Check the feed and, if an update is available, download it. */
    suspend fun initialDownload() {
        mutex.withLock {
            // Check and download share one lock hold, so no other check or download can run
            // between them.
            val result = checkFeed()
            if (result is UpdateAvailableState) {
                downloadToPartFile(result.release)
            }
        }
    }

    fun setState(ww: DownloadState) {
        // The time is stamped only when the state class changes, so repeated progress updates do
        // not restart the fifteen-minute window.
        if ((ww is CheckingState || ww is ProgressState) && ww::class != _state.value::class) {
            lastCheckMillis = System.currentTimeMillis()
        }
        _state.value = ww
    }

    /** The updater's own scope; the banner starts the install on it. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // From its creation on, the updater follows the installer's results (success, failure with
        // its reason, user action needed) that InstallStatusReceiver posts. Undispatched, so it
        // subscribes before the constructor returns and no result can slip past.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            InstallStatusReceiver.events.collect(InstallStatusCollector().also { it.session = this@AppUpdater })
        }
        // The background feed check runs from the updater's creation on.
        scheduleChecks()
    }
}
