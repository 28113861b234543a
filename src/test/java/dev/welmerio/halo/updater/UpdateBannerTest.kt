/*
 * Drives the update banner through a failed download and a retry. It runs over an AppUpdater wired
 * to a fake release feed, with a MockWebServer serving the APK bytes. The feed's ReleaseInfo
 * carries the SHA-256 and size of the 400,000-byte body that the server later sends. The OkHttp
 * client rewrites every request to the local server with the same path, so the release URL's host
 * is never contacted. A ViewModelStoreOwner provided to the composition hands the banner the
 * test's one ServiceWorkViewModel, and waitFor polls the semantics tree while the download and the
 * installer work proceed.
 */
package dev.welmerio.halo.updater

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import dev.welmerio.halo.core.Envelope
import java.security.MessageDigest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApkDownloader
import unnamed.AppUpdater
import unnamed.ServiceWorkViewModel
import unnamed.UpdateVerifier
import unnamed.UpdaterConfig
import unnamed.ViewUtils

/**
 * The update banner over the tabs, reached as MainActivity reaches it (no view model passed), over
 * the app's updater on a feed offering 0.1.13; the APK comes from a local server that stands in for
 * the updater host.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateBannerTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private val context: Context get() = compose.activity.applicationContext
    private val server = MockWebServer().apply { start() }
    /**
     * 400,000 fixed bytes; the feed's hash and size below come from this same array, which is
     * enqueued as the second download.
     */
    private val apk = ByteArray(400_000) { (it * 31).toByte() }
    private val release = ReleaseInfo("halo", 13, "0.1.13", "https://updates.halo.test/apk/halo-13.apk?channel=halo",
        MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }, apk.size.toLong())

    /**
     * Lazy, so WorkManager is initialised and context is read only when the factory first asks,
     * after the compose rule has an activity.
     */
    private val model by lazy {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val api = object : ReleaseApi {
            // Answers every channel with the same successful envelope holding the one release.
            override suspend fun latest(channel: String) = Envelope(ok = true, data = release)
        }
        // The updater host's requests go to the local server.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().url(server.url(it.request().url.encodedPath)).build()) }
            .build()
        // Any host would do here, since the interceptor sends every request to the local server's
        // URL.
        val config = UpdaterConfig().apply { baseUrl = "https://updates.halo.test/".toHttpUrl() }
        ServiceWorkViewModel(AppUpdater(context, api, WorkManager.getInstance(context), UpdateVerifier(), config, ApkDownloader(client)))
    }

    /**
     * The factory ignores modelClass and returns the single model for any class, so every view
     * model lookup through this owner yields it.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        // A store per test instance; it keeps the model once the factory has created it.
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
    }

    @After fun stop() = server.shutdown()

    private fun showBanner() = compose.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ViewUtils.UpdateBanner(Modifier, null, currentComposer, 0, 1) }
    }

    /** Lets the download and the installer run until [text] shows (Robolectric's looper runs only when idled). */
    private fun waitFor(text: String, substring: Boolean = false) {
        // At most 200 rounds of idling plus 50 ms sleeps, so about ten seconds, before it fails
        // with the updater's current state.
        repeat(200) {
            compose.waitForIdle()
            // Queries without asserting, so an absent node just means another round.
            if (compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(50)
        }
        throw AssertionError("no '$text'; state ${model.state.value}")
    }

    @Test fun aFailedDownloadIsExplainedAndTriedAgain() {
        // The fake feed does not use the server, so this first queued response answers the first
        // APK download.
        server.enqueue(MockResponse().setResponseCode(404))
        showBanner()
        waitFor("Update · 0.1.13")
        compose.onNodeWithText("Update · 0.1.13").performClick()
        waitFor("Update failed")
        // Opening the failure shows its detail, which the next wait expects to name the HTTP 404.
        compose.onNodeWithText("Update failed").performClick()
        waitFor("Download failed: download answered HTTP 404")

        // The retry's download gets the real bytes, which match the feed's hash and size.
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        compose.onNodeWithText("Try again").performClick()
        waitFor("Install 0.1.13")
        // The old error text must be gone once the retry has succeeded.
        compose.onNodeWithText("Download failed: download answered HTTP 404").assertDoesNotExist()
    }
}
