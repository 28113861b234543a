package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the installer's results from [dev.welmerio.halo.updater.InstallStatusReceiver.events] into
 * the state of the updater in [session]: success ends the update, a wish for confirmation shows
 * "Confirm update" with the installer's prompt, a cancelled install leaves the update ready to
 * install again, and any other failure becomes an [UpdateFailure] with the installer's reason.
 */
class InstallStatusCollector : FlowCollector<Any?> {
    @JvmField
    var session: AppUpdater? = null

    override suspend fun emit(value: Any?) {
        val updater = session ?: return
        // The release being installed; null when no install of this process is in flight.
        val release = when (val current = updater.state.value) {
            is CheckingState -> current.release
            is ProgressState -> current.release
            else -> null
        }
        when (value) {
            InstallSucceeded -> updater.setState(IdleState)
            is NeedsUserAction -> {
                val prompt = value.prompt
                if (release != null && prompt != null) updater.setState(ProgressState(release, prompt))
            }
            is InstallFailed -> updater.setState(
                if (value.cancelled && release != null) UpdateReadyState(release)
                else UpdateFailure(value.reason, release),
            )
        }
    }
}
