/*
 * Builds suspend blocks that read pointer input for a gesture. One waits for a down on the Initial
 * pass and hands it to handleGesture. The other tracks a tap: it resets the press state, consumes
 * the down, and reports the press. It then reports a release or a cancel once the pointer goes up
 * or the gesture ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal fun downGestureTask(
    settings: GestureSettings,
    target: GestureTarget,
    onDown: DownHandler,
    onRelease: ReleaseHandler,
    callbacks: GestureCallbacks,
): suspend PointerAwaitScope.() -> Unit = {
    val down = awaitDown(false, EventPass.Initial)
    handleGesture(down, settings, target, onDown, onRelease, callbacks)
}

internal fun tapGestureTask(
    block: PressHandler,
    mode: PressScope,
    context: CoroutineScope,
    listener: (PointerPosition) -> Unit,
): suspend PointerAwaitScope.() -> Unit = {
    // Started before waiting for the down so the press state is reset right away.
    val pressJob = context.launch(start = CoroutineStart.UNDISPATCHED) { mode.reset() }
    val down = awaitDown()
    down.consume()
    if (block !== NoPressAction) {
        // Skipped when block is the NoPressAction marker, compared by identity.
        launchAfter(context, pressJob) { block(mode, down.position) }
    }
    when (val up = awaitUpOrCancel(EventPass.Main)) {
        // A null from awaitUpOrCancel takes this branch, so the press state is cancelled and
        // listener is never called.
        null -> launchAfter(context, pressJob) { mode.cancel() }

        else -> {
            up.consume()
            launchAfter(context, pressJob) { mode.release() }

            // listener gets the up position only after the release has been handed to launchAfter.
            listener(up.position)
        }
    }
}
