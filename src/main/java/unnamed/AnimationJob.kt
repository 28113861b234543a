package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the app shows first: nothing yet while the stored session is read, sign-in, or the tabs. */
enum class StartupState { Loading, SignedOut, SignedIn }

/**
 * The main view model (ScreenProvider case 8): the app's tabs in their order and where the start
 * goes. ScreenProvider sets the fields: [destinations] sorted by order with distinct routes,
 * [startupState] from the session.
 */
class AnimationJob : ViewModel() {
    lateinit var authRepository: AuthRepository
    lateinit var destinations: List<MenuItemSpec>
    lateinit var startupState: StateFlow<StartupState>

    /**
     * Reads the stored session once, off the main thread; until it is read, the session store
     * says nothing is loaded and [startupState] stays [StartupState.Loading].
     */
    fun loadSession() {
        viewModelScope.launch(Dispatchers.IO) { authRepository.sessionStore.getSession() }
    }
}

/**
 * The start from the session store's two flows (combined by ScreenProvider case 8): its session
 * and whether the stored session has been read. The compiled suspend lambda's shape (arity,
 * completion, kind) is kept; it never suspends.
 */
class StartupStateMapper(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function3<Any?, Any?, Continuation<StartupState>, Any?> {
    override fun invoke(session: Any?, loaded: Any?, completion: Continuation<StartupState>): Any? = when {
        loaded != true -> StartupState.Loading
        session != null -> StartupState.SignedIn
        else -> StartupState.SignedOut
    }
}
