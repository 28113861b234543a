/*
 * Runs Google sign-in through SignInHolder against a CoveServer started for each test.
 * GoogleCredentialStandIn supplies the account, and AuthRepository exchanges its id token with the
 * server through an AuthApi built by LayoutNodeHolder. The session lands in a TokenStore, which
 * tests read back through a fresh instance, while the screen's outcome comes from uiState after
 * pressSignIn. The keystore object is installed before the token store is built, and the server is
 * closed after each test.
 */
package dev.welmerio.halo.signin

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.core.auth.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AndroidKeyStoreStandIn
import stubs.GoogleCredentialStandIn
import stubs.cove.CoveServer
import unnamed.AuthRepository
import unnamed.MutationPolicy
import unnamed.SignInFailure
import unnamed.LayoutNodeHolder
import unnamed.NetworkDefaults
import unnamed.SignInHolder
import unnamed.SignInState
import unnamed.TokenStore

/** Google sign-in: the credential (stand-in provider) through the screen's view model to Cove and the stored session. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    /**
     * Started when JUnit constructs the test instance, once per test.
     */
    private val cove = CoveServer().start()
    private lateinit var context: Context
    private lateinit var holder: SignInHolder

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        context = ApplicationProvider.getApplicationContext()
        // Builds the AuthApi against the running server's URL with the app's JSON converter.
        val builder = LayoutNodeHolder(9.toByte())
        builder.baseUrl(cove.url.toString())
        builder.client = OkHttpClient()
        builder.converters.add(NetworkDefaults.converterFactory(NetworkDefaults.json, NetworkDefaults.JSON))
        val authApi = builder.build().getService(AuthApi::class.java) as AuthApi
        holder = SignInHolder().apply {
            // The last lambda always returns 1000, the value the expiry assertion below is
            // measured from.
            repository = AuthRepository(authApi, tokenStore(), { "client" }, { SignInHolder.SERVER_CLIENT_ID }, Dispatchers.IO, { 1000L })
            // result and uiState are the same flow, so what signIn writes is what pressSignIn
            // reads.
            result = MutableStateFlow(SignInState())
            uiState = result
        }
    }

    @After fun stop() = cove.close()

    /**
     * A new TokenStore over the same named storage on each call, so a read shows what was
     * persisted, not one instance's memory.
     */
    private fun tokenStore() = TokenStore().apply {
        storage = LayoutNodeHolder(context, "halo_auth_v1", "dev.example.halo.auth.v1")
    }

    /** Presses "Sign in with Google" and runs the main looper until the screen is no longer busy. */
    private fun pressSignIn(): SignInState {
        holder.signIn(context)
        // Polls for up to 10 s; the state is returned either way, so a stalled sign-in fails on
        // the caller's assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (holder.uiState.value.busy && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return holder.uiState.value
    }

    @Test fun googleAccountSignsInToCoveAndTheSessionIsKept() {
        // The server accepts this id token as that account.
        cove.googleAccounts["google-id-token-7"] = "wearer@example.org"
        GoogleCredentialStandIn.install(context, GoogleCredentialStandIn.Account("wearer@example.org", "google-id-token-7"))
        // A success leaves the default state: no error and not busy.
        assertEquals(SignInState(), pressSignIn())
        // The server client id from SignInHolder reached the credential request.
        assertEquals(SignInHolder.SERVER_CLIENT_ID, GoogleCredentialStandIn.askedServerClientId)
        val session = tokenStore().session!!
        // With the last lambda fixed at 1000, the stored expiry lies 3600 after it.
        assertEquals(4600L, session.expiresAt)
        // The stored access token is the one Cove issued: Cove takes it.
        val me = Request.Builder().url(cove.url.resolve("api/halo/me")!!).header("Authorization", "Bearer ${session.accessToken}").build()
        assertEquals(200, OkHttpClient().newCall(me).execute().use { it.code })
    }

    @Test fun googleTokenThatCoveRefusesLeavesNoSession() {
        // This token is not registered with the server, which refuses it.
        GoogleCredentialStandIn.install(context, GoogleCredentialStandIn.Account("stranger@example.org", "unknown-token"))
        assertEquals("Cove didn't accept the sign-in: Google didn't vouch for this account", pressSignIn().error)
        assertNull(tokenStore().session)
    }

    @Test fun closedSheetNoAccountAndBlankClientIdGiveTheirMessages() = runBlocking<Unit> {
        GoogleCredentialStandIn.install(context, GoogleCredentialStandIn.Account("wearer@example.org", "t"))
        // The sheet closes with a reason, which the message quotes back.
        GoogleCredentialStandIn.closedWith = "[16] Cancelled by user."
        assertEquals(
            "Sign-in closed. If you didn't close it yourself, Google's reason was: \"[16] Cancelled by user.\"",
            pressSignIn().error,
        )
        // An empty reason gives the message without a quote.
        GoogleCredentialStandIn.closedWith = ""
        assertEquals("Sign-in closed before it finished. If you didn't close it yourself, try again.", pressSignIn().error)
        // No account offered at all.
        GoogleCredentialStandIn.install(context, null)
        assertEquals("Google didn't offer an account to sign in with: No credentials available", pressSignIn().error)
        // Called directly with a blank client id, it returns a SignInFailure carrying this
        // message.
        assertEquals(
            "This build has no Google client id, so it can't sign in. Release builds have one.",
            (MutationPolicy.KIND_0.requestGoogleCredential(context, " ") as SignInFailure).message,
        )
        // None of the failures left a session behind.
        assertNull(tokenStore().session)
    }
}
