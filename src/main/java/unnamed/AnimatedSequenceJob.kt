/*
 * Runs as a coroutine body that brings avatarAnim to the value of layered and then settles
 * finalWeatherAnim at 1. When animation is off or items is empty, both animators are snapped.
 * Otherwise avatarAnim animates with an AnimationStep that carries items and easing, and
 * finalWeatherAnim animates afterwards only when weatherDelayMs is non-null. Each suspending call
 * stores the next state before it is made, so a resumed invokeSuspend jumps straight to the step
 * after that call.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimatedSequenceJob(
    @JvmField val shouldAnimate: Boolean,
    @JvmField val items: List<*>,
    @JvmField val avatarAnim: FloatAnimator,
    @JvmField val layered: Int,
    @JvmField val finalWeatherAnim: FloatAnimator,
    @JvmField val weatherDelayMs: Int?,
    @JvmField val easing: EasingCurve,
    continuation: SuspendContinuation?,
) : LambdaContinuation(2, continuation), Callable2 {
    // 0: start, 1: snapped, 2: final snap, 3: sequence animated, 4: final animation
    @JvmField
    var state: Byte = 0

    override fun create(value: Any?, continuation: SuspendContinuation): SuspendContinuation =
        AnimatedSequenceJob(shouldAnimate, items, avatarAnim, layered, finalWeatherAnim, weatherDelayMs, easing, continuation)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as TaskScope, continuation as SuspendContinuation) as AnimatedSequenceJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Set only on the snap path, so the final snap runs both after an immediate snap and after
        // a resumed one in state 1.
        var snapFinal = false
        when (state.toInt()) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                // For example, shouldAnimate true with an empty items list still takes this branch
                // and animates nothing.
                if (!shouldAnimate || items.isEmpty()) {
                    val target = layered.toFloat()
                    this.state = 1
                    if (avatarAnim.snapTo(this, target) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    snapFinal = true
                } else {
                    val counter = CounterRef()
                    val target = layered.toFloat()
                    val spec = AnimationSpecs.tween(layered, Easings.sequenceCurve, 2)
                    val step = AnimationStep(11)
                    step.counter = counter
                    step.values = items
                    step.curve = easing
                    // Orders the writes to step before the state write and the animateTo call that
                    // hands step on.
                    VarHandle.storeStoreFence()
                    this.state = 3
                    if (FloatAnimator.animateTo(avatarAnim, target, spec, step, this, 4) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> {
                ResultSupport.throwOnFailure(result)
                snapFinal = true
            }
            2, 4 -> {
                ResultSupport.throwOnFailure(result)
                return Unit
            }
            // Resuming after the sequence falls through to the optional weather animation below,
            // the same as an animateTo that finished without suspending.
            3 -> ResultSupport.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (snapFinal) {
            this.state = 2
            if (finalWeatherAnim.snapTo(this, 1.0f) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return Unit
        }
        // Only whether weatherDelayMs is null is checked here; its number is not used in this
        // method.
        if (weatherDelayMs != null) {
            val spec = AnimationSpecs.tween(900, Easings.defaultCurve, 2)
            this.state = 4
            if (FloatAnimator.animateTo(finalWeatherAnim, 1.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
