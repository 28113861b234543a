package unnamed

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * What the sign-in screen shows: busy turns the button to "Signing in", error is shown below it.
 * ScreenProvider case 9 builds it as AccountState (null, 3: both defaults).
 */
data class SignInState(
    val busy: Boolean = false,
    val error: String? = null,
)

/**
 * The sign-in screen's view model (SignInScreen's t83; ScreenProvider case 9 builds it as
 * AccountViewModel with authRepository = repository, state = result, uiState).
 */
class SignInHolder : ViewModel() {
    lateinit var repository: AuthRepository
    lateinit var result: MutableStateFlow<SignInState>
    lateinit var uiState: StateFlow<SignInState>

    /** The button's action: busy, then Google's credential and Cove's session; every outcome clears busy. */
    fun signIn(context: Context) {
        result.value = SignInState(busy = true)
        viewModelScope.launch { signInWithGoogle(context, SERVER_CLIENT_ID) }
    }

    /**
     * The same body is written out as signInWithGoogleFlow in RepositoryCoroutine.kt (not built:
     * its dashboard and insights parts need classes of other areas).
     */
    suspend fun signInWithGoogle(context: Context, serverClientId: String) {
        when (val credential = BluetoothGateUnit.requestGoogleCredential(context, serverClientId)) {
            NoCredential -> result.value = SignInState()
            is CredentialWithToken -> result.value = SignInState(error = credential.token)
            is CredentialId -> {
                val outcome = try {
                    Result.success(repository.signInWithGoogle(credential.id))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                outcome
                    .onSuccess { result.value = SignInState() }
                    .onFailure { error ->
                        result.value = SignInState(
                            error = "Cove didn't accept the sign-in: ${error.message ?: error::class.simpleName}",
                        )
                    }
            }
        }
    }

    companion object {
        /** The Google server client id signInWithGoogleFlow asks with (a placeholder in these sources). */
        const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}
