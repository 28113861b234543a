package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * The update banner's view model (ScreenProvider case 13; ViewUtils.UpdateBanner and TaggedLambda
 * call it UpdateViewModel): the app updater's [state] for the banner, and what the banner does
 * each time the screen resumes.
 */
class ServiceWorkViewModel(override val updater: AppUpdater) : ViewModel(), UpdateHost {
    /** The updater's state, which the banner shows. */
    val state: StateFlow<DownloadState> = updater.state

    /**
     * Back on screen (TaggedLambda's resume effect): an update that waited for the permission to
     * install is installed, on the updater's own scope, once the app may request installs;
     * otherwise the feed is checked again.
     */
    fun onResumed() {
        if (state.value is NeedsInstallPermission && updater.context.packageManager.canRequestPackageInstalls()) {
            updater.scope.launch(Dispatchers.IO) { updater.mutex.withLock { updater.installUpdate() } }
        } else {
            viewModelScope.launch { SuspendingTaskRunner(1L, this@ServiceWorkViewModel).invoke() }
        }
    }
}

/** The name the update banner (ViewUtils.UpdateBanner) resolves its view model under. */
typealias UpdateViewModel = ServiceWorkViewModel
