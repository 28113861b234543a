/*
 * Shows ParcelAndComposeUtils.SignInScreen with a SignInHolder supplied through a
 * ViewModelStoreOwner, presses its Google button and checks the stored session and the text on
 * screen. The holder runs AuthRepository against a CoveServer started per test instance, and
 * GoogleCredentialStandIn decides which account is offered. pressSignIn sets the content, clicks,
 * and returns once uiState is no longer busy.
 */
package dev.welmerio.halo.signin

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.core.auth.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStandIn
import stubs.GoogleCredentialStandIn
import stubs.cove.CoveServer
import unnamed.AuthRepository
import unnamed.LayoutNodeHolder
import unnamed.NetworkDefaults
import unnamed.ParcelAndComposeUtils
import unnamed.SignInHolder
import unnamed.SignInState
import unnamed.TokenStore

/** The sign-in screen (ParcelAndComposeUtils.SignInScreen, its view model from the owner) over Google's stand-in and Cove. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the screen's column does not scroll
class SignInScreenTest {
    @get:Rule val compose = createComposeRule()

    /**
     * Declared before holder, whose initializer reads cove.url; context must come before it too,
     * for tokenStore().
     */
    private val cove = CoveServer().start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val holder = SignInHolder().apply {
        // Installed inside the initializer so it comes before the token store built below.
        AndroidKeyStoreStandIn.install()
        val builder = LayoutNodeHolder(9.toByte())
        builder.baseUrl(cove.url.toString())
        builder.client = OkHttpClient()
        builder.converters.add(NetworkDefaults.converterFactory(NetworkDefaults.json, NetworkDefaults.JSON))
        val authApi = builder.build().getService(AuthApi::class.java) as AuthApi
        repository = AuthRepository(authApi, tokenStore(), { "client" }, { SignInHolder.SERVER_CLIENT_ID }, Dispatchers.IO, { 1000L })
        result = MutableStateFlow(SignInState())
        // The same flow under both names, so the screen and pressSignIn read what signIn writes.
        uiState = result
    }
    /**
     * Every view model request, whatever the class, gets the one holder.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = holder as T
        }
    }

    @After fun stop() = cove.close()

    /**
     * A fresh TokenStore over the persisted storage on each call.
     */
    private fun tokenStore() = TokenStore().apply { storage = LayoutNodeHolder(context, "halo_auth_v1", "dev.example.halo.auth.v1") }

    /** Shows the screen, presses its button and lets Google's stand-in, Cove and the main thread answer. */
    private fun pressSignIn() {
        // Content is set here, so each test shows the screen once.
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { ParcelAndComposeUtils.SignInScreen(null, currentComposer, 0) }
        }
        compose.onNodeWithText("Sign in with Google").performClick()
        // Up to 200 rounds of Compose idling and a 20 ms sleep, about 4 s, before failing with the
        // current state.
        repeat(200) {
            compose.waitForIdle()
            if (!holder.uiState.value.busy) return
            Thread.sleep(20)
        }
        throw AssertionError("still signing in: ${holder.uiState.value}")
    }

    @Test fun theButtonSignsTheWearerInAndKeepsTheSession() {
        cove.googleAccounts["google-id-token-7"] = "wearer@example.org"
        GoogleCredentialStandIn.install(context, GoogleCredentialStandIn.Account("wearer@example.org", "google-id-token-7"))
        pressSignIn()
        // Read through a new TokenStore, so the session was persisted.
        assertNotNull(tokenStore().session)
        // The button is still shown once the flow has finished.
        compose.onNodeWithText("Sign in with Google").assertIsDisplayed()
    }

    @Test fun aRefusedSignInShowsWhyOnTheScreen() {
        GoogleCredentialStandIn.install(context, GoogleCredentialStandIn.Account("stranger@example.org", "unknown-token"))
        pressSignIn()
        // The refusal text appears on the screen itself, not only in the state.
        compose.onNodeWithText("Cove didn't accept the sign-in: Google didn't vouch for this account").assertIsDisplayed()
        assertNull(tokenStore().session)
    }
}
