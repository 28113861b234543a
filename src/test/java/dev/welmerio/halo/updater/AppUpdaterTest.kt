package dev.welmerio.halo.updater

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import dev.welmerio.halo.core.Envelope
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.ApkDownloader
import unnamed.AppUpdater
import unnamed.CheckingState
import unnamed.DownloadProgress
import unnamed.DownloadState
import unnamed.IdleState
import unnamed.NeedsInstallPermission
import unnamed.UpdateAvailableState
import unnamed.UpdateFailure
import unnamed.UpdateReadyState
import unnamed.UpdateVerifier
import unnamed.UpdaterConfig

/** The self-updater: the feed's trust rules, the verified download, the install session. */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private var feed: ReleaseInfo? = null
    private val api = object : ReleaseApi {
        override suspend fun latest(channel: String) = Envelope(ok = true, data = feed)
    }
    private val updater by lazy {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val config = UpdaterConfig().apply { baseUrl = "https://updates.halo.test/".toHttpUrl() }
        AppUpdater(context, api, WorkManager.getInstance(context), UpdateVerifier(), config, ApkDownloader(OkHttpClient()))
    }
    private val apk = ByteArray(300_000) { (it * 31).toByte() }
    private val apkSha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }

    @After fun stop() = server.shutdown()

    /** The updater follows the installer's results on its own scope: wait for the state to move. */
    private suspend fun settled(done: (DownloadState) -> Boolean) = withTimeout(5_000) { updater.state.first(done) }

    private fun release(
        channel: String = "halo",
        code: Int = 13,
        url: String = "https://updates.halo.test/apk/halo-13.apk?channel=halo",
        sha: String = apkSha,
    ) = ReleaseInfo(channel, code, "0.1.$code", url, sha, apk.size.toLong())

    @Test fun feedTrustRules() = runBlocking<Unit> {
        val refusals = listOf(
            release(channel = "beta") to "channel 'beta'",
            release(url = "http://updates.halo.test/apk/a.apk?channel=halo") to "over HTTPS",
            release(url = "https://elsewhere.test/apk/a.apk?channel=halo") to "over HTTPS",
            release(url = "https://updates.halo.test/apk/a.apk") to "Halo's channel",
            release(url = "halo-13.apk") to "does not parse",
            release(sha = "abc123") to "no SHA-256",
        )
        for ((bad, reason) in refusals) {
            feed = bad
            ShadowLog.clear()
            assertEquals(IdleState, updater.checkForUpdate())
            assertTrue(reason, ShadowLog.getLogsForTag("AppUpdater").single().msg.contains(reason))
        }
        // No newer build than the app's (12): any stored APK goes.
        val stale = updater.apkFileFor(release(code = 11)).apply { writeText("old") }
        feed = release(code = 12)
        assertEquals(IdleState, updater.checkForUpdate())
        assertFalse(stale.exists())
        feed = release()
        assertEquals(UpdateAvailableState(release()), updater.checkForUpdate())
    }

    @Test fun downloadChecksSizeAndSha256() = runBlocking<Unit> {
        val good = release(url = server.url("/apk/halo-13.apk").toString())
        val seen = mutableListOf<DownloadState>()
        val watch = launch(Dispatchers.Unconfined) { updater.state.collect { seen += it } }
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        updater.downloadToPartFile(good)
        watch.cancel()
        assertEquals(UpdateReadyState(good), updater.state.value)
        assertTrue(seen.contains(DownloadProgress(good, 100)))
        val file = updater.apkFileFor(good)
        assertArrayEquals(apk, file.readBytes())
        assertFalse(File(file.path + ".part").exists())

        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        updater.downloadToPartFile(good.copy(sha256 = "0".repeat(64)))
        assertTrue((updater.state.value as UpdateFailure).message.startsWith("Update refused: SHA-256 is $apkSha"))
        assertFalse(file.exists())

        server.enqueue(MockResponse().setBody(Buffer().write(apk.copyOf(1000))))
        updater.downloadToPartFile(good)
        assertTrue((updater.state.value as UpdateFailure).message.startsWith("Update refused: size is 1000 bytes"))

        server.enqueue(MockResponse().setResponseCode(404))
        updater.downloadToPartFile(good)
        assertEquals("Download failed: download answered HTTP 404", (updater.state.value as UpdateFailure).message)
    }

    @Test fun installCommitsASessionThatReportsToTheReceiver() = runBlocking<Unit> {
        val ready = release()
        updater.apkFileFor(ready).writeBytes(apk)
        updater.setState(UpdateReadyState(ready))
        shadowOf(context.packageManager).setCanRequestPackageInstalls(false)
        updater.installUpdate()
        assertEquals(NeedsInstallPermission(ready), updater.state.value)

        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        updater.installUpdate()
        assertEquals(CheckingState(ready), updater.state.value)
        val installer = context.packageManager.packageInstaller
        val session = installer.allSessions.single()
        assertEquals(context.packageName, session.appPackageName)
        // Robolectric's commit answers at once, through the session's IntentSender, with no status:
        // the receiver reads that as STATUS_FAILURE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateFailure("Install failed (code 1)", ready), settled { it is UpdateFailure })
        // The installer answers through the session's PendingIntent (request code = session id).
        val status = Intent(context, InstallStatusReceiver::class.java).setPackage(context.packageName)
        val sender = PendingIntent.getBroadcast(context, session.sessionId, status, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_NO_CREATE)
        sender.send(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IdleState, settled { it == IdleState })
    }
}
