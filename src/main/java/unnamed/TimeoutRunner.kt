/*
 * Gathers static helpers that share no state. They cover index checks that build formatted
 * IndexOutOfBoundsException messages, a time-limited runner for a suspending block, and a
 * least-squares fit of up to three polynomial coefficients. The rest are composer-driven functions
 * that keep animation state for a seekable transition. rememberAnimatable creates the transition,
 * and rememberAnimatedState creates one animation state under it and calls updateAnimatedState on
 * each composition; both tie a disposable effect to what they return.
 */
package unnamed

import java.lang.invoke.VarHandle

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlin.math.sqrt

import org.xmlpull.v1.XmlPullParser

object TimeoutRunner {

    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        // Example: checkIndex(5, 3) throws with index (5) must be less than size (3); a negative
        // size with a nonnegative index goes to illegalArgument instead.
        val message: String
        if (index >= 0) {
            if (size < 0) {
                Failures.illegalArgument("negative size: $size")
                return
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = String.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndex("start index", start, size)
                } else {
                    if (end < 0 || end > size) {
                        badPositionIndex("end index", end, size)
                    } else {
                        String.format("end index (%s) must not be less than start index (%s)", end, start)
                    }
                }
            )
        }
    }

    @JvmStatic
    fun badPositionIndex(desc: String, index: Int, size: Int): String? {
        // A negative index wins over a negative size; null comes back only after illegalArgument
        // is called for a negative size.
        return if (index < 0) {
            String.format("%s (%s) must not be negative", desc, index)
        } else if (size >= 0) {
            String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        } else {
            Failures.illegalArgument("negative size: $size")
            null
        }
    }

    /** Runs [block] with a time limit; gives null when the time runs out or is not positive. */
    @JvmStatic
    suspend fun withTimeoutOrNull(timeMillis: Long, block: TwoArgFunction): Any? {
        // A zero or negative limit gives null without running block at all.
        if (timeMillis > 0L) {
            val coroutineRef = ValueRef()
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val coroutine = TimeoutJob(continuation, continuation.context)
                    coroutine.timeMillis = timeMillis
                    VarHandle.storeStoreFence()
                    // The coroutine is recorded before the timeout is scheduled, so the catch
                    // below can match a signal against it.
                    coroutineRef.value = coroutine
                    // The timeout is scheduled through the delay of the caller's context, and its
                    // handle is wrapped in a disposer registered as a completion handler on the
                    // coroutine.
                    val handle = MiscUtils.delayOf(coroutine.caller.context)
                        .scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.jobContext)
                    val disposer = HandleDisposer()
                    disposer.handle = handle
                    VarHandle.storeStoreFence()
                    JobHooks.invokeOnCompletion(coroutine, true, disposer)
                    // Whatever this start gives back, a result or the suspension marker, becomes
                    // the result of the call.
                    Undispatched.startIgnoringTimeout(coroutine, false, coroutine, block)
                }
            } catch (e: TimeoutSignal) {
                // only the timeout of this call is swallowed
                if (e.coroutine !== coroutineRef.value) {
                    // A signal from any other timeout, such as an enclosing one, is rethrown.
                    throw e
                }
                return null
            }
        }
        return null
    }

    const val NO_FLAGS: kotlin.Int = 0

    /** Least-squares polynomial fit (degree up to 2) through a QR decomposition of the basis. */
    @JvmStatic
    fun solvePolynomialFit(times: FloatArray, values: FloatArray, degree: Int, outCoeffs: FloatArray) {
        if (degree == 0) {
            Checks.fail("At least one point must be provided")
        }
        // degree is used as the number of points; m + 1 coefficients are fitted, so two points
        // give a line and three or more a quadratic.
        val m = min(3, degree) - 1

        val basis = Array(m + 1) { FloatArray(degree) }
        for (i in 0 until degree) {
            basis[0][i] = 1f
            for (c in 1..m) {
                basis[c][i] = basis[c - 1][i] * times[i]
            }
        }

        // Rows of u become orthonormal and r upper-triangular, so each basis row k equals the sum
        // of r[c][k] * u[c] over c up to k.
        val u = Array(m + 1) { FloatArray(degree) }
        val r = Array(m + 1) { FloatArray(m + 1) }

        // Gram-Schmidt orthonormalisation
        for (c in 0..m) {
            val current = u[c]
            for (i in 0 until degree) current[i] = basis[c][i]

            for (p in 0 until c) {
                val prev = u[p]
                val dot = dotProduct(current, prev)
                for (i in 0 until degree) current[i] -= prev[i] * dot
            }

            var norm = sqrt(dotProduct(current, current))
            // The floor keeps the division finite when a row depends on earlier ones, as when all
            // times are equal.
            if (norm < 1e-6f) norm = 1e-6f
            val inv = 1f / norm
            for (i in 0 until degree) current[i] *= inv

            for (rIdx in 0..m) {
                r[c][rIdx] = if (rIdx < c) 0f else dotProduct(current, basis[rIdx])
            }
        }

        // back substitution
        for (c in m downTo 0) {
            // Solves r times coefficients = u times values from the highest coefficient down.
            // Example: points (0, 1) and (1, 3) give u0 = (1, 1)/√2, u1 = (-1, 1)/√2, r00 = √2,
            // r01 = r11 = 1/√2, then out1 = 2 and out0 = 1, that is 1 + 2t.
            var sum = dotProduct(u[c], values)
            val rRow = r[c]
            for (i in m downTo c + 1) {
                sum -= rRow[i] * outCoeffs[i]
            }
            outCoeffs[c] = sum / rRow[c]
        }
    }

    @JvmStatic
    fun updateAnimatedState(lazyGridItemAnimation: SeekableTransition, transitionAnimationState: TransitionAnimationState, c: Any?, target: Any?, spec: FiniteSpec, composer: Composer, level: Int) {
        composer.startReplaceableGroup(867041821)
        // one changed/unchanged flag per argument
        val dirty = level or
            (if (composer.changed(lazyGridItemAnimation)) 4 else 2) or
            (if (composer.changed(transitionAnimationState)) 32 else 16) or
            (if (composer.changed(c)) 256 else 128) or
            (if (composer.changed(target)) 2048 else 1024) or
            (if (composer.changed(spec)) 16384 else 8192)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // While the transition is seeking, target and spec are stored and the animation
            // restarts from c only when its start or end no longer match.
            if (lazyGridItemAnimation.isSeeking()) {
                transitionAnimationState.targetValueState.setValue(target)
                transitionAnimationState.specState.setValue(spec)
                if (!Equality.areEqual(transitionAnimationState.animation().initialValue, c) || !Equality.areEqual(transitionAnimationState.animation().targetValue, target)) {
                    transitionAnimationState.updateAnimation(c, false)
                }
            } else if ((!transitionAnimationState.resetPending || !Equality.areEqual(target, null)) && (!Equality.areEqual(transitionAnimationState.targetValueState.getValue(), target) || transitionAnimationState.seekFraction.floatValue() != -1f)) {
                // Outside seeking, an update happens unless a reset is pending with a null target,
                // and only when the target changed or a seek fraction was set.
                transitionAnimationState.targetValueState.setValue(target)
                transitionAnimationState.specState.setValue(spec)
                // A fraction of -3 starts the animation from target and sets seekingState;
                // otherwise it starts from seekValue.
                transitionAnimationState.updateAnimation(if (transitionAnimationState.seekFraction.floatValue() == -3f) target else transitionAnimationState.seekValue.getValue(), !(transitionAnimationState.seekingState.getValue() as Boolean))
                transitionAnimationState.seekingState.setValue(transitionAnimationState.seekFraction.floatValue() == -3f)
                if (transitionAnimationState.seekFraction.floatValue() >= 0f) {
                    val duration = transitionAnimationState.animation().durationNanos()
                    // Example: a fraction of 0.5 with a duration of 400000000 ns stores the value
                    // at 200000000 ns.
                    transitionAnimationState.seekValue.setValue(transitionAnimationState.animation().valueAtNanos((transitionAnimationState.seekFraction.floatValue() * duration).toLong()))
                } else if (transitionAnimationState.seekFraction.floatValue() == -3f) {
                    transitionAnimationState.seekValue.setValue(target)
                }
                transitionAnimationState.resetPending = false
                // Resetting to -1 keeps the next composition from applying the same seek again
                // unless the target changes.
                transitionAnimationState.seekFraction.setFloatValue(-1f)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = RestartLambda(1)
            restart.first = lazyGridItemAnimation
            restart.second = transitionAnimationState
            restart.third = c
            restart.fourth = target
            restart.fifth = spec
            VarHandle.storeStoreFence()
            scope.updateBlock = restart
        }
    }

    @JvmStatic
    fun dotProduct(a: FloatArray, b: FloatArray): Float {
        var res = 0f
        // Loops over the indices of a, so b must be at least as long as a.
        for (i in a.indices) res += a[i] * b[i]
        return res
    }

    @JvmStatic
    fun rememberAnimatedState(lazyGridItemAnimation: SeekableTransition, target: Any?, c: Any?, spec: FiniteSpec, typeConverter: TypeConverter, composer: Composer, level: Int): TransitionAnimationState {
        val tmpLazyGridItemOwner = composer.changed(lazyGridItemAnimation)
        var tmp1GroupState = composer.rememberedValue()
        // The state is rebuilt when the transition changes or nothing is remembered yet.
        if (tmpLazyGridItemOwner or (tmp1GroupState === Composer.Empty)) {
            // create the state without recording snapshot reads
            val snapshot = Snapshots.current()
            val heightAnim = snapshot?.readObserver()
            // Creation runs with the current snapshot made non-observable, and the finally block
            // restores it even if the conversion throws.
            val previous = Snapshots.makeCurrentNonObservable(snapshot)
            val tmp3GroupState = try {
                val res1 = typeConverter.toVector.invoke(c) as AnimVector
                res1.reset()
                TransitionAnimationState(lazyGridItemAnimation, target, res1, typeConverter)
            } finally {
                Snapshots.restoreCurrent(snapshot, previous, heightAnim)
            }
            composer.updateRememberedValue(tmp3GroupState)
            tmp1GroupState = tmp3GroupState
        }
        val stateObj = tmp1GroupState as TransitionAnimationState
        updateAnimatedState(lazyGridItemAnimation, stateObj, target, c, spec, composer, 0)
        // The disposer is remembered again whenever the transition or the state changes, so it
        // holds the current pair.
        val tmpLazyGridItemOwner_0 = composer.changed(lazyGridItemAnimation) or composer.changed(stateObj)
        var tmp_0GroupState = composer.rememberedValue()
        if (tmpLazyGridItemOwner_0 or (tmp_0GroupState === Composer.Empty)) {
            val tmplambda = TransitionDisposer(18)
            tmp_0GroupState = tmplambda
            (tmplambda).transition = lazyGridItemAnimation
            (tmplambda).state = stateObj
            VarHandle.storeStoreFence()
            composer.updateRememberedValue(tmp_0GroupState)
        }
        Effects.disposableEffect(stateObj, (tmp_0GroupState) as SingleArgFunction, composer)
        return stateObj
    }

    @JvmStatic
    fun rememberAnimatable(initialValue: Any?, label: String, composer: Composer, level: Int): SeekableTransition {
        var tmp1GroupState = composer.rememberedValue()
        // The transition is created only once per slot, from the first initialValue; later values
        // reach it through updateTarget on each call.
        if (tmp1GroupState === Composer.Empty) {
            val anim = SeekableTransition(InitialValueState(initialValue))
            tmp1GroupState = anim
            composer.updateRememberedValue(tmp1GroupState)
        }
        val animat = tmp1GroupState as SeekableTransition
        animat.updateTarget(initialValue, composer, level and 8 or (0 or 48) or (level and 14 or 0))
        var tmp2GroupState = composer.rememberedValue()
        if (tmp2GroupState === Composer.Empty) {
            val tmplambda = SeekableDisposer(0)
            tmp2GroupState = tmplambda
            (tmplambda).transition = animat
            VarHandle.storeStoreFence()
            composer.updateRememberedValue(tmp2GroupState)
        }
        Effects.disposableEffect(animat, tmp2GroupState as SingleArgFunction, composer)
        return animat
    }

    @JvmField
    var sharedCache: SharedState? = null
}
