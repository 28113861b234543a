/*
 * Runs one of two suspend jobs, chosen by the constructor that built it. Kind 0 animates the
 * holder's progress job to the given scale with the timeout config. Kind 1 reads the duration
 * scale once, then awaits frame after frame with a new callback holding state and scale until the
 * scope is inactive. The untyped owner and payload are cast back to the types their constructor
 * stored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class PollingTask {

    private val kind: Byte
    private var owner: Any?
    private val payload: Any?
    private var scale: Float

    constructor(
        owner: ProgressJobHolder,
        viewScale: Float,
        cfg: TimeoutConfig,
    ) {
        this.kind = 0
        this.owner = owner
        this.payload = cfg
        this.scale = viewScale
    }

    constructor(
        scope: CoroutineScope,
        state: TransitionState,
    ) {
        this.kind = 1
        this.owner = scope
        this.payload = state
        this.scale = 0.0f
    }

    suspend fun run() {
        if (this.kind.toInt() == 0) {
            val collectJob = (this.owner as ProgressJobHolder).progressJob as ProgressJob
            val cfg = this.payload
            collectJob.animateTo(this.scale, cfg as TimeoutConfig)
            return
        }

        val scope = this.owner as CoroutineScope
        val state = this.payload as TransitionState

        this.scale = ComposeUtilsKt.durationScale(scope.coroutineContext)
        while (scope.isActive) {
            val frameCallback = DragThresholdLambda(1)
            frameCallback.state = state
            frameCallback.dragOffset = this.scale
            // Frames come from the clock in the calling coroutine's context, not the stored
            // scope's.
            HaloUtilsKt.getMonotonicFrameClock(coroutineContext).awaitFrame(frameCallback)
        }
    }
}
