/*
 * Moves a value toward a target that can change meanwhile, passing each increment to
 * animator.applyDelta with p. Small gaps are applied at once, and larger ones jump by threshold
 * and then animate linearly. After each step it waits briefly and loops if a new target arrives.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class SmoothValueAction(
    val target: Ref.FloatRef,
    val valueState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    val velocityState: Ref.ObjectRef<*>,
    val threshold: Float,
    val animator: Animator,
    val step: Float,
    val animationSpec: ScrollFlingHandler,
) {

    suspend fun run(p: DeltaReceiver) {
        // Repeats while a new target arrived during the last step
        var again = true
        while (again) {
            again = false
            val distance = target.element - valueState.element.value
            // A gap under threshold is applied as a single delta without animation. The result of
            // awaitTargetChange decides whether to loop.
            if (abs(distance) < threshold) {
                animator.applyDelta(p, distance)
                again = Animator.awaitTargetChange(animator, velocityState, target, animationSpec, valueState, 50L)
            } else {
                // Example: with threshold 10, value 0 and target 110, the jump leaves 100 to go.
                // With step 2 that gives 50 ms, and with step 0.5 it gives 200 ms, capped to 100.
                val jump = sign(distance) * threshold
                animator.applyDelta(p, jump)
                val state = valueState.element
                valueState.element = state.copy(value = state.value + jump)
                var durationMs = (abs(target.element - valueState.element.value) / step).roundToInt()
                if (durationMs > 100) {
                    durationMs = 100
                }
                val current = valueState.element
                val end = target.element
                val onFrame: (AnimationScope<Float, AnimationVector1D>) -> Unit = { frame ->
                    if (Animator.pollTargetChange(animator, velocityState, target, animationSpec)) {
                        again = true
                        frame.cancelAnimation()
                    }
                }
                var previous = current.value
                current.animateTo(end, tween(durationMs, easing = LinearEasing), sequentialAnimation = true) {
                    // Passing only the change since the last frame keeps the summed deltas equal
                    // to the distance animated, even after a cancel.
                    animator.applyDelta(p, value - previous)
                    previous = value
                    onFrame(this)
                }
                // A mid-animation target change already set again, so this wait is skipped.
                // Otherwise the wait is 50 minus the animation's duration.
                if (!again) {
                    again = Animator.awaitTargetChange(
                        animator, velocityState, target, animationSpec, valueState, 50L - durationMs
                    )
                }
            }
        }
    }
}
