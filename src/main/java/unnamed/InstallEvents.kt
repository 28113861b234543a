package unnamed

import android.content.Intent

/**
 * An install status event from [dev.welmerio.halo.updater.InstallStatusReceiver]: [InstallSucceeded],
 * [InstallFailed] (reason, cancelled) or [NeedsUserAction]. (FailedResult4 uses this name too, as a
 * screen's failed load.)
 */
interface OperationResult

/** The installer installed the update. */
object InstallSucceeded : OperationResult

/** The installer needs the user to confirm; [prompt] opens its confirmation screen. */
class NeedsUserAction : OperationResult {
    @JvmField
    var prompt: Intent? = null

    override fun toString() = "NeedsUserAction(prompt=$prompt)"
}

/** The companion of [dev.welmerio.halo.updater.InstallStatusReceiver]. */
class InstallStatusReceiverCompanion
