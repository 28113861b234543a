/*
 * STAND-IN, not app code: Google's credential service (the Play services provider behind
 * androidx.credentials' CredentialManager), which can't run here. A plain CredentialProvider that
 * CredentialManager finds the way it finds Play's: a service of the app's package whose meta-data
 * "androidx.credentials.CREDENTIAL_PROVIDER_KEY" names the provider class (install() files it with
 * Robolectric's package manager, and turns off the framework's credential service, which
 * Robolectric has with no provider behind it: CredentialManager then falls back to the manifest's
 * provider, as on a phone without that service). It answers a Google ID token request (GetGoogleIdOption)
 * for the account the test put on the "phone" with that account's ID token, as a
 * GoogleIdTokenCredential; a sheet the user closes ends in GetCredentialCancellationException, a
 * phone with no account in NoCredentialException. No network, no Google.
 */
package stubs

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

class GoogleCredentialStandIn(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    /** A Google account on the phone and the ID token Google would issue for it. */
    data class Account(val email: String, val idToken: String)

    companion object {
        /** The account the sheet offers; null: none on the phone. */
        @Volatile var account: Account? = null
        /** Set: the user closes the sheet, and this is the message the cancellation carries. */
        @Volatile var closedWith: String? = null
        /** The server client id of the last Google ID token request. */
        @Volatile var askedServerClientId: String? = null

        /** Registers the provider with the app's package, as Play's provider is registered. */
        fun install(context: Context, account: Account?) {
            this.account = account
            closedWith = null
            askedServerClientId = null
            val service = ServiceInfo().apply {
                packageName = context.packageName
                name = GoogleCredentialStandIn::class.java.name
                metaData = Bundle().apply {
                    putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleCredentialStandIn::class.java.name)
                }
            }
            shadowOf(context.packageManager).addOrUpdateService(service)
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        }
    }

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        askedServerClientId = option?.serverClientId
        val chosen = account
        val closed = closedWith
        executor.execute {
            when {
                option == null -> callback.onError(NoCredentialException("no Google ID token option asked"))
                closed != null -> callback.onError(GetCredentialCancellationException(closed))
                chosen == null -> callback.onError(NoCredentialException("No credentials available"))
                else -> callback.onResult(
                    GetCredentialResponse(GoogleIdTokenCredential.Builder().setId(chosen.email).setIdToken(chosen.idToken).build()),
                )
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("the stand-in only signs in")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}
