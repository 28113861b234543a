/*
 * Runs one of three suspending cases picked by label, casting receiver and caseRef to the types
 * that case needs. Case 0 keeps a floating action mode up until its channel is signalled. Case 1
 * publishes a pending request while it waits. Other labels either scan or record a failure reason.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.channels.Channel

class PermissionCheckRunner(
    private val receiver: Any,
    private val caseRef: Any,
    private val label: Byte,
) {

    suspend fun runCase() {
        when (label.toInt()) {
            0 -> {
                val helper = receiver as DelayHelperHolder
                val session = helper.session
                val view = helper.view
                // The action mode stays up until something sends on this channel, or until the
                // coroutine is cancelled.
                val result = ActionModeResult(Channel())
                val request = caseRef as ToolbarRequest
                val onShow: () -> Unit = { helper.onShow(request) }
                val onHide: () -> Unit = { helper.onHide(request) }
                val initial = ActionModeConfig(result, onShow, onHide, view)
                val config = helper.configTransform?.invoke(initial) ?: initial
                // Off the view's looper thread, the start is posted instead of run here. The
                // runnable is cached on helper so that the finally block can remove it.
                if (Looper.myLooper() != view.handler?.looper) {
                    var show = helper.runnable
                    if (show == null) {
                        show = Runnable {
                            helper.mode = helper.view.startActionMode(FloatingActionModeCallback(config), 1)
                        }
                        helper.runnable = show
                    }
                    view.post(show)
                } else {
                    // A null result means no mode started. The session is released here because
                    // this return skips the finally block below.
                    val actionMode = view.startActionMode(FloatingActionModeCallback(config), 1) ?: run {
                        session.release()
                        return
                    }
                    helper.mode = actionMode
                }
                try {
                    result.signal.receive()
                } finally {
                    session.release()
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = helper.hideRunnable
                        if (hide == null) {
                            hide = Runnable { helper.mode?.finish() }
                            helper.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        helper.mode?.finish()
                    }
                    // Removes any start still queued, so a posted show cannot run after teardown.
                    helper.runnable?.let { view.removeCallbacks(it) }
                    helper.mode = null
                }
            }
            1 -> {
                val pending = caseRef as PendingRequest
                val current = (receiver as RequestHost).current
                try {
                    // The finally block resets current to null whether done completes or the wait
                    // is cancelled.
                    current.value = pending
                    pending.done.receive()
                } finally {
                    current.value = null
                }
            }
            else -> {
                val attempt = caseRef as ScanAttempt
                val scanner = receiver as BluetoothScanner
                scanner.scanState.value = ScanStarting
                // Only ordinal 0 calls scan. Ordinals 1, 2 and 3 store a failure on attempt and
                // leave scanState at ScanStarting.
                when (scanner.adapterMonitor.currentState().ordinal) {
                    0 -> scanner.scan(attempt)
                    1 -> attempt.failure = ScanFailure.BLUETOOTH_OFF
                    2, 3 -> attempt.failure = ScanFailure.NO_PERMISSION
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
