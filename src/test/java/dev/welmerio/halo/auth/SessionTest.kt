/*
 * Runs the session layer under Robolectric against two MockWebServer instances: auth answers the
 * sign-in and refresh calls that AuthRepository makes, and api receives calls from the client that
 * apiClient assembles. setUp installs AndroidKeyStoreStandIn before the TokenStore is built, and
 * gives the repository fixed client ids and a clock that always reads 1000. Several tests read
 * through a second TokenStore over the same preferences. This proves the data reached storage
 * rather than staying in one instance's memory.
 */
package dev.welmerio.halo.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.core.auth.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStandIn
import unnamed.AuthInterceptor
import unnamed.AuthRepository
import unnamed.CacheEntry
import unnamed.FailureException
import unnamed.HttpClientBuilder
import unnamed.LayoutNodeHolder
import unnamed.NetworkDefaults
import unnamed.RequestStatus
import unnamed.StateSource
import unnamed.TokenAuthenticator
import unnamed.TokenStore
import unnamed.UpdaterConfig

/** The session: TokenStore on the encrypted store, AuthRepository, and the API client's auth. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val api = MockWebServer().apply { start() }
    private val auth = MockWebServer().apply { start() }
    private lateinit var context: Context
    private lateinit var store: TokenStore
    private lateinit var repo: AuthRepository

    @Before fun setUp() {
        // Installed before tokenStore() runs, so the store's storage is created with it in place.
        AndroidKeyStoreStandIn.install()
        context = ApplicationProvider.getApplicationContext()
        store = tokenStore()
        val builder = LayoutNodeHolder(9.toByte())
        builder.baseUrl(auth.url("/").toString())
        builder.client = OkHttpClient()
        builder.converters.add(NetworkDefaults.converterFactory(NetworkDefaults.json, NetworkDefaults.JSON))
        val authApi = builder.build().getService(AuthApi::class.java) as AuthApi
        // The lambdas give the client id, the server client id and the clock. The sign-in body
        // shows the first two, and the clock's 1000 is the base of every expiry asserted below.
        repo = AuthRepository(authApi, store, { "client" }, { "server" }, Dispatchers.IO, { 1000L })
    }

    @After fun stop() {
        api.shutdown()
        auth.shutdown()
    }

    private fun tokenStore() = TokenStore().apply {
        storage = LayoutNodeHolder(context, "halo_auth_v1", "dev.example.halo.auth.v1")
    }

    private fun envelope(data: String) = MockResponse().setBody("""{"ok":true,"data":$data}""")

    /** The main API client as the DI graph builds it (case 3, DNS left to the system). */
    private fun apiClient(): OkHttpClient {
        // The api server's URL is the host that AuthInterceptor compares against before adding the
        // bearer header.
        val config = UpdaterConfig().apply { baseUrl = api.url("/") }
        val settings = HttpClientBuilder()
        settings.interceptors.add(AuthInterceptor().also { it.tokenStore = store; it.hostFilter = config })
        settings.authenticator = TokenAuthenticator().also { it.tokenStore = store; it.authRepository = repo; it.config = config }
        return StateSource(settings)
    }

    @Test fun tokenStoreRoundTripAndCorruptRecord() {
        store.saveSession(CacheEntry(4600L, "acc:1", "ref:2"))
        // A fresh TokenStore reads the session back from preferences, not from a field of the
        // instance that saved it.
        assertEquals(CacheEntry(4600L, "acc:1", "ref:2"), tokenStore().session)
        val prefs = context.getSharedPreferences("halo_auth_v1", Context.MODE_PRIVATE)
        // The stored value is non-empty yet doesn't contain the access token text, so the session
        // is written sealed rather than in plain form.
        assertTrue(prefs.getString("session", "")!!.isNotEmpty() && !prefs.getString("session", "")!!.contains("acc"))
        // A sealed record that does not parse, then one that does not decrypt: both are dropped.
        store.storage.write("session", "3:abc")
        assertNull(tokenStore().session)
        assertTrue(!prefs.contains("session"))
        // Put directly into preferences. It is well formed enough to reach decryption, which is
        // expected to fail, and that read also removes the key.
        prefs.edit().putString("session", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").commit()
        assertNull(tokenStore().session)
        assertTrue(!prefs.contains("session"))
    }

    @Test fun signInStoresTheSessionAndRefusalCarriesCovesMessage() = runBlocking<Unit> {
        auth.enqueue(envelope("""{"access_token":"a1","refresh_token":"r1","expires_in":3600}"""))
        repo.signInWithGoogle("id-token")
        // The body carries the id token plus the two ids from the repository's lambdas.
        assertEquals("""{"id_token":"id-token","client_id":"client","server_client_id":"server"}""", auth.takeRequest().body.readUtf8())
        // Expiry is the clock's 1000 plus expires_in 3600, giving 4600.
        assertEquals(CacheEntry(4600L, "a1", "r1"), tokenStore().session)
        auth.enqueue(MockResponse().setResponseCode(403).setBody("""{"ok":false,"error":{"code":"auth.domain","message":"Not allowed"}}"""))
        try {
            repo.signInWithGoogle("other")
            fail()
        } catch (e: FailureException) {
            assertEquals("Not allowed", e.message)
            assertEquals(403, e.status)
        }
    }

    @Test fun refreshOutcomes() = runBlocking<Unit> {
        // With nothing stored there is no refresh token to send. The later takeRequest sees the
        // refresh body first, so this call sent nothing.
        assertEquals(RequestStatus.NO_SESSION, repo.refreshSession())
        store.saveSession(CacheEntry(0L, "a1", "r1"))
        auth.enqueue(envelope("""{"access_token":"a2","expires_in":60}"""))
        assertEquals(RequestStatus.REFRESHED, repo.refreshSession())
        // The answer has no refresh_token, so r1 is kept, and the expiry is 1000 plus 60, giving
        // 1060.
        assertEquals(CacheEntry(1060L, "a2", "r1"), store.session)
        assertEquals("""{"refresh_token":"r1"}""", auth.takeRequest().body.readUtf8())
        auth.enqueue(MockResponse().setResponseCode(500))
        assertEquals(RequestStatus.TRANSIENT_FAILURE, repo.refreshSession())
        // A 401 alone is not a rejection; it needs Cove's "auth." code.
        auth.enqueue(MockResponse().setResponseCode(401).setBody("nope"))
        assertEquals(RequestStatus.TRANSIENT_FAILURE, repo.refreshSession())
        auth.enqueue(MockResponse().setResponseCode(401).setBody("""{"ok":false,"error":{"code":"auth.expired"}}"""))
        // Only the 401 with an auth. error code counts as a rejection, and the stored session
        // still holds a2 afterwards.
        assertEquals(RequestStatus.REJECTED, repo.refreshSession())
        assertEquals("a2", store.session!!.accessToken)
    }

    @Test fun refreshRunsOutsideTheLockAndNeverRestoresAClearedSession() = runBlocking<Unit> {
        store.saveSession(CacheEntry(0L, "a1", "r1"))
        auth.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // While the refresh is in flight, the session is rejected and cleared: this would
                // deadlock if the refresh held the lock.
                repo.clearRejectedSession("a1")
                return envelope("""{"access_token":"a2","expires_in":60}""")
            }
        }
        // The refresh finds the session changed under it and reports that instead of saving a2, so
        // both the live store and a fresh read stay empty.
        assertEquals(RequestStatus.SESSION_CHANGED, repo.refreshSession())
        assertNull(store.session)
        assertNull(tokenStore().session)
    }

    @Test fun bearerOnlyForTheConfiguredHost() {
        store.saveSession(CacheEntry(0L, "a1", "r1"))
        val client = apiClient()
        api.enqueue(MockResponse())
        api.enqueue(MockResponse())
        client.newCall(Request.Builder().url(api.url("/api/halo/me")).build()).execute().close()
        assertEquals("Bearer a1", api.takeRequest().getHeader("Authorization"))
        // The same server and port, reached by a different host name, so only the host differs and
        // the header must be left off.
        val otherHost = "http://127.0.0.1:${api.port}/elsewhere".toHttpUrl()
        client.newCall(Request.Builder().url(otherHost).build()).execute().close()
        assertNull(api.takeRequest().getHeader("Authorization"))
    }

    @Test fun a401RefreshesAndRetriesOnce() {
        store.saveSession(CacheEntry(0L, "a1", "r1"))
        val client = apiClient()
        api.enqueue(MockResponse().setResponseCode(401))
        api.enqueue(envelope("{}"))
        auth.enqueue(envelope("""{"access_token":"a2","expires_in":60}"""))
        // The 401 leads TokenAuthenticator to refresh to a2 and replay the request once.
        client.newCall(Request.Builder().url(api.url("/api/halo/me")).build()).execute().use { assertEquals(200, it.code) }
        assertEquals("Bearer a1", api.takeRequest().getHeader("Authorization"))
        assertEquals("Bearer a2", api.takeRequest().getHeader("Authorization"))
        // A second 401 in a row ends the call: one refresh, one retry.
        api.enqueue(MockResponse().setResponseCode(401))
        api.enqueue(MockResponse().setResponseCode(401))
        api.enqueue(envelope("{}"))
        auth.enqueue(envelope("""{"access_token":"a3","expires_in":60}"""))
        // The first 401 uses up the single refresh, the retry gets the second 401, and the call
        // ends there, leaving the queued success unused.
        client.newCall(Request.Builder().url(api.url("/api/halo/me")).build()).execute().use { assertEquals(401, it.code) }
        // Four api requests, two from each call, and two auth requests, one refresh per call.
        assertEquals(4, api.requestCount)
        assertEquals(2, auth.requestCount)
    }
}
