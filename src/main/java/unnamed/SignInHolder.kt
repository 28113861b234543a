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
        viewModelScope.launch { signInWithGoogleFlow(context, this@SignInHolder) }
    }

    companion object {
        /** The Google server client id signInWithGoogleFlow asks with (a placeholder in these sources). */
        const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}
