/*
 * Moves an animated value to an integer target in one resumable step. It either snaps straight to
 * the target or runs a tween whose length grows with the relative size of the jump. The state byte
 * records which suspending call was made, so a later resume only checks the result and finishes.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class AnimateIntSuspend(
    @JvmField val target: Int?,
    @JvmField val animatable: ProgressJob,
    @JvmField val useSpring: Boolean,
    completion: Continuation2?
) : ContinuationBase(2, completion),
    TwoArgFunction {

    @JvmField
    var state: Byte = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 =
        AnimateIntSuspend(target, animatable, useSpring, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation2) as AnimateIntSuspend).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = state.toInt()
        // Labels 1 and 2 mean the snap or the tween already ran; any other nonzero label is an
        // invalid resume.
        if (label != 0) {
            if (label != 1 && label != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
            return UnitValue.INSTANCE
        }
        Results.throwOnFailure(result)
        // A null target ends the step without touching the animatable.
        val currentTarget = target ?: return UnitValue.INSTANCE
        val previousValue = (animatable.currentValue() as Number).toFloat().roundToInt()
        val newTarget = currentTarget.toFloat()
        if (!useSpring) {
            // The label is set before the call, so a resume after suspension goes to the finishing
            // branch.
            state = 1
            if (animatable.snapTo(this, newTarget) != suspended) return UnitValue.INSTANCE
        } else {
            // longer animation for a larger relative jump
            val duration = if (previousValue != currentTarget) {
                val range = max(
                    abs(currentTarget),
                    max(abs(previousValue), 1)
                )
                // Example: from 10 to 40 the range is 40, the fraction 30/40 = 0.75 and the
                // duration 525; from 100 to 101 the fraction 1/101 is raised to 0.35, giving 245.
                val fraction = (abs(currentTarget - previousValue).toFloat() / range)
                    .coerceIn(0.35f, 1f)
                (fraction * 700f).toInt()
            } else 0
            val spec = CoreFunctions.tween(duration, Easings.DEFAULT, 2)
            state = 2
            if (ProgressJob.animateTo(animatable, newTarget, spec, null, this, 12) != suspended) return UnitValue.INSTANCE
        }
        return suspended
    }
}
