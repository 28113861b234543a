package unnamed

import android.content.Context

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/** What a Google credential request gave: signInWithGoogleFlow (RepositoryCoroutine.kt) tells them apart. */
sealed interface GoogleCredentialResult

/** No credential and nothing to say: the screen goes back to idle. requestGoogleCredential never gives it. */
data object NoCredential : GoogleCredentialResult

/** Google's ID token for the chosen account (MutationPolicy.kt calls it SignInSuccess.idToken). */
data class CredentialId(val id: String) : GoogleCredentialResult

/** No sign-in, with the message for the screen (MutationPolicy.kt calls it SignInFailure.message). */
data class CredentialWithToken(val token: String) : GoogleCredentialResult

/**
 * The holder of requestGoogleCredential. Its body also stands in MutationPolicy.kt (a merged file
 * not built: see build-excludes.txt); this is that body on the served androidx.credentials and
 * googleid classes.
 */
object BluetoothGateUnit {

    /**
     * Returns a CredentialId with the ID token or a CredentialWithToken with a user-facing message.
     * Only the three caught credential exceptions become failures; anything else propagates.
     */
    suspend fun requestGoogleCredential(
        context: Context,
        serverClientId: String,
    ): GoogleCredentialResult {
        // A blank client id yields a failure value instead of an exception, so callers need no
        // special handling for builds without one.
        if (serverClientId.isBlank()) {
            return CredentialWithToken("This build has no Google client id, so it can't sign in. Release builds have one.")
        }

        // Auto-select allowed; every account on the phone is offered (the bundle helper that set
        // the account filter is lost, and a first sign-in has no authorised account yet).
        val credentialOption = GetGoogleIdOption.Builder()
            .setServerClientId(serverClientId)
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(true)
            .build()
        val request = GetCredentialRequest(listOf(credentialOption))

        try {
            val response = CredentialManager.create(context).getCredential(context, request)
            val credential = response.credential
            // Only a custom credential of the Google ID token type is parsed. Any other credential
            // becomes a failure and is not thrown.
            if (credential is CustomCredential &&
                credential.type.equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)
            ) {
                return CredentialId(GoogleIdTokenCredential.createFrom(credential.data).idToken)
            }
            return CredentialWithToken("Google returned an unexpected credential type.")
        } catch (cancelled: GetCredentialCancellationException) {
            // A known message gets its mapped text. An empty message is treated as the sign-in
            // being closed, and a message matching the cancel pattern is quoted as Google's reason.
            val trimmed = (cancelled.message ?: "").trim()
            var text = SignInErrorMessages.userMessageFor(trimmed)
            if (text == null) {
                text = if (trimmed.length == 0) {
                    "Sign-in closed before it finished. If you didn't close it yourself, try again."
                } else if (SignInErrorMessages.cancelPattern.containsMatchIn(trimmed)) {
                    "Sign-in closed. If you didn't close it yourself, Google's reason was: \"$trimmed\""
                } else {
                    "Google closed the sign-in without signing you in: $trimmed"
                }
            }
            return CredentialWithToken(text)
        } catch (missing: NoCredentialException) {
            val message = missing.message ?: ""
            return CredentialWithToken(
                "Google didn't offer an account to sign in with: " + (if (message.isBlank()) missing.type else message),
            )
        } catch (exception: GetCredentialException) {
            val trimmed = (exception.message ?: "").trim()
            val described = SignInErrorMessages.userMessageFor(trimmed)
            return CredentialWithToken(described ?: ("Google sign-in failed: " + (if (!trimmed.isBlank()) trimmed else exception.type)))
        }
    }
}
