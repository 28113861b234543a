/*
 * Runs one animation pass for the owner. It sets the owner's track from its mapper, shows the
 * sample's target value, marks the owner running, and drives the animation loop on a fresh
 * AnimState built from copies of the runner's fields. The reason in the result depends on the flag
 * handed to the step lambda. The owner is released on normal return and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

private class SeriesCollector(
    private val owner: ValueFlow,
    private val input: Any?,
    private val sample: MotionSpec,
    private val delayMillis: Long,
    private val action: (Any?) -> Unit,
) {
    suspend fun collect(): RunResult {
        try {
            owner.anim.track = owner.source.mapper(input)
            val runner = owner.anim
            val initialValue = sample.targetValue
            owner.value.setValue(initialValue)
            owner.running.setValue(true)
            // The state gets its own copy of the track, so resetting the runner's track in release
            // leaves the returned state's vector alone.
            val trackCopy = FlowFactory.copyVector(runner.track)
            val endState = AnimState(
                runner.range,
                runner.current.value,
                trackCopy,
                runner.lastFrame,
                Long.MIN_VALUE,
                runner.flag,
            )
            // This starts false and is handed to the step lambda, so only that lambda can turn the
            // result into BoundReached.
            val hitBound = Ref.BooleanRef()
            val step = MultiStepLambda(owner, endState, action, hitBound)
            runAnimationLoop(endState, sample, delayMillis, step)
            val reason = if (hitBound.element) EndReason.BoundReached else EndReason.Finished
            release(owner)
            return RunResult(endState, reason)
        } catch (e: CancellationException) {
            // Cancellation also resets the owner before rethrowing, so running does not stay true
            // after the job is cancelled.
            release(owner)
            throw e
        }
    }

    /**
     * Clears the runner's track, resets its last frame to Long.MIN_VALUE and sets running back to
     * false.
     */
    private fun release(owner: ValueFlow) {
        val c = owner.anim
        c.track.reset()
        c.lastFrame = Long.MIN_VALUE
        owner.running.setValue(false)
    }
}
