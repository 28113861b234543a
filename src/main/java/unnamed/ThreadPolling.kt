package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The Ask tab's resume effect (ActionDispatcher case 5): one poll loop of the open thread per view model. */
object ThreadPolling {
    @JvmStatic
    fun pollOpenThread(vm: ThreadSyncViewModel, id: Int) {
        // Any earlier poll job is cancelled before the new one is launched.
        vm.pollJob?.cancel()
        vm.pollJob = vm.viewModelScope.launch { vm.pollWithBackoff(id, 0) }
    }
}
