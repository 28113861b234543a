/*
 * Drives AppUpdater with a feed served by an in-memory ReleaseApi and downloads served by
 * MockWebServer. The trust test walks a list of releases, each broken in one way, and expects
 * IdleState plus exactly one AppUpdater log line naming the reason; it then checks stale-APK
 * removal and an accepted release. The download test serves correct bytes against a wrong hash,
 * then truncated bytes, expecting an UpdateFailure whose message starts with the actual value. In
 * the hash case it also checks that neither the APK nor its .part file is left.
 */
package dev.welmerio.halo.updater

import android.content.Context
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import dev.welmerio.halo.core.Envelope
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.ApkDownloader
import unnamed.AppUpdater
import unnamed.IdleState
import unnamed.UpdateAvailableState
import unnamed.UpdateFailure
import unnamed.UpdateVerifier
import unnamed.UpdaterConfig

/** The self-updater's refusals: the feed's trust rules and a download that is not the feed's APK. */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    /**
     * The fake API reads this on every call, so a test swaps the feed between checks.
     */
    private var feed: ReleaseInfo? = null
    private val api = object : ReleaseApi {
        override suspend fun latest(channel: String) = Envelope(ok = true, data = feed)
    }
    /**
     * Lazy, so the test WorkManager is initialized on first use, before WorkManager.getInstance is
     * called.
     */
    private val updater by lazy {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val config = UpdaterConfig().apply { baseUrl = "https://updates.halo.test/".toHttpUrl() }
        AppUpdater(context, api, WorkManager.getInstance(context), UpdateVerifier(), config, ApkDownloader(OkHttpClient()))
    }
    /**
     * The bytes are fixed by a formula, so the SHA-256 hex and the size stay the same across runs.
     */
    private val apk = ByteArray(300_000) { (it * 31).toByte() }
    private val apkSha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }

    @After fun stop() = server.shutdown()

    /**
     * The defaults make a release that passes every rule: channel halo, code 13, HTTPS on the
     * configured host with the channel query, and matching hash and size.
     */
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
            // Clearing the log for each case lets single() see only this case's refusal line.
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

    @Test fun aDownloadOfAnotherSizeOrSha256IsRefused() = runBlocking<Unit> {
        val good = release(url = server.url("/apk/halo-13.apk").toString())
        val file = updater.apkFileFor(good)
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        // The bytes are right but the expected hash is all zeros, so the message must open with
        // the actual hash.
        updater.downloadToPartFile(good.copy(sha256 = "0".repeat(64)))
        assertTrue((updater.state.value as UpdateFailure).message.startsWith("Update refused: SHA-256 is $apkSha"))
        assertFalse(file.exists())
        assertFalse(File(file.path + ".part").exists())

        // Only the first 1000 bytes are served, so the size check rejects the download.
        server.enqueue(MockResponse().setBody(Buffer().write(apk.copyOf(1000))))
        updater.downloadToPartFile(good)
        assertTrue((updater.state.value as UpdateFailure).message.startsWith("Update refused: size is 1000 bytes"))
    }
}
