/*
 * Handles flinging and settling along one scroll axis, and routes each scroll delta through the
 * nested-scroll parent before and after the scroll scope consumes its part. performFling sets
 * isFlinging and runs a FlingScrollBlock at default priority through runScrollBlock and the scroll
 * state. It then returns the velocity left in a shared holder, boxed. It is a resumable coroutine
 * body whose frame label records whether the block has already been started. Packed offsets keep x
 * as float bits in the high 32 bits and y in the low 32 bits. The helpers read the component for
 * the orientation and apply isReversed by negating.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Scroll and fling handling: nested scroll dispatch, fling settling and axis conversions. */
class ScrollFlingHandler {

    @JvmField var flags: Byte = 0

    // --- Live component references ---
    lateinit var scrollState: FlingBehavior2
    lateinit var composeViewHolder: ComposeViewHolder
    lateinit var layoutNodeHolder: LayoutNodeHolder
    @JvmField var orientation: ScrollAxis? = null
    @JvmField var isReversed: Boolean = false
    @JvmField var scrollConfig: CoroutineScope2? = null
    @JvmField var flingBehavior: FlingHandler? = null
    @JvmField var overscrollEffect: Lock2? = null

    // --- Runtime state ---
    @JvmField var flingStrategy: AnchorProvider? = null
    @JvmField var flingVelocity: VelocityProvider? = null

    @JvmField var scope: ActionDispatcher? = null

    /**
     * True from the start of performFling until it returns or throws.
     */
    @JvmField var isFlinging: Boolean = false

    /** Perform a fling with the given velocity and return the velocity that is left over. */
    fun performFling(velocity: Long, continuation: ContinuationFrame?): Any? {
        // A frame flagged with the sign bit is being resumed; otherwise a new one is started.
        val frame = if (continuation is FlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the flag bit leaves the real label, 0 or 1, for the switch below.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            FlingContinuation(this, continuation)
        }
        val result = frame.result
        val remainingVelocity: LongHolder
        when (frame.label) {
            0 -> {
                ComposeUtilsKt.throwOnFailure(result)
                // The holder starts at the full velocity and is handed to the block and saved in
                // the frame. The value returned is whatever the block has left in it.
                remainingVelocity = LongHolder()
                remainingVelocity.value = velocity
                isFlinging = true
                val outcome = try {
                    val priority = ScrollPriority.Default
                    val block = FlingScrollBlock(this, remainingVelocity, velocity, null)
                    frame.remainingVelocity = remainingVelocity
                    // The label is set before the call, so a suspended run resumes in the second
                    // branch.
                    frame.label = 1
                    runScrollBlock(priority, block, frame)
                } catch (e: Throwable) {
                    // isFlinging is cleared on failure as well, both on the first run and on a
                    // resumed one, before the exception propagates.
                    isFlinging = false
                    throw e
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                remainingVelocity = frame.remainingVelocity
                try {
                    ComposeUtilsKt.throwOnFailure(result)
                } catch (e: Throwable) {
                    isFlinging = false
                    throw e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        isFlinging = false
        return VelocityValue.box(remainingVelocity.value)
    }

    /**
     * Fling is allowed when the scroll state is enabled or supports fling. If it is neither, only
     * a fling behavior that reports a fling in progress allows it.
     */
    fun canFling(): Boolean {
        if (!scrollState.isEnabled && !scrollState.supportsFling()) {
            val flingBehavior = flingBehavior
            if (flingBehavior == null || !flingBehavior.isInProgress()) return false
        }
        return true
    }

    fun settle(velocity: Long, scrollBySteps: Boolean, continuation: LambdaContinuation): Any? {
        if (scrollBySteps) {
            val effect = overscrollEffect
            val clock = VectorClock.current
            if (effect is Lock2) return Unit
        }

        // The velocity passed on is rebuilt by copyWithDefaults with an axis argument of 1 for
        // horizontal and 2 otherwise.
        val axis = if (orientation == ScrollAxis.Horizontal) 1 else 2
        val available = VelocityValue.copyWithDefaults(velocity, 0f, 0f, axis)
        val block = SettleBlock(this, null)

        val fb = flingBehavior
        // With a usable fling behavior, that behavior runs the settle block. Otherwise the block
        // runs directly on the boxed velocity.
        if (fb != null && canFling()) {
            val result = fb.applyToFling(available, block, continuation)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
        } else {
            val result = block.invoke(VelocityValue.box(available), continuation)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
        }

        return Unit
    }

    fun dispatchScrollDelta(scrollScope: VelocityProvider, available: Long, source: Int): Long {
        // The order is: parent pre-scroll, then consumption of what is left, then the listener
        // notification, then parent post-scroll with the consumed and remaining amounts.
        val oldParent = layoutNodeHolder.node as LayoutNode2?
        val oldParentPN = oldParent?.findParent()
        val deltaFromOldParent = oldParentPN?.preScroll(source, available) ?: 0L

        val availableLeft = PointOffset.minus(available, deltaFromOldParent)
        // The remainder is reshaped for the orientation, sign-flipped if reversed and reduced to
        // one float. The consumed float is packed back and flipped again. Example: when reversed
        // and vertical, a remaining y of 10 reaches the scope as -10; consuming all of it returns
        // -10, which is reported as 10.
        val consumedBySelf = applyReverseLong(toLongValue(scrollScope.consume(toFloatValue(applyReverseLong(
            if (orientation == ScrollAxis.Horizontal)
                PointOffset.copyWithDefaults(availableLeft, 0f, 1)
            else
                PointOffset.copyWithDefaults(availableLeft, 0f, 2))))))

        val cvh = composeViewHolder
        if (cvh.isAttached) {
            val view: View = ComposeUtils.requireOwner(cvh) as AndroidComposeView
            val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
            // Notifies scroll listeners through the hidden observer method; failures are ignored.
            try {
                // The method is cached in a static field, so the reflective lookup runs only until
                // it first succeeds.
                var method: Method? = AndroidComposeView.S0
                if (method == null) {
                    method = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.setAccessible(true)
                    AndroidComposeView.S0 = method
                }
                method.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }

        val newAvailable = PointOffset.minus(availableLeft, consumedBySelf)
        val selfReported = layoutNodeHolder.node as LayoutNode2?
        val consumedBySelfPN = selfReported?.findParent()
        val selfYield = consumedBySelfPN?.postScroll(source, consumedBySelf, newAvailable) ?: 0L

        // Example: the parent pre-scroll takes 3 of 10, this node takes 5 of the remaining 7 and
        // the post-scroll takes 2, so the result is 10.
        return PointOffset.plus(
            PointOffset.plus(deltaFromOldParent, consumedBySelf),
            selfYield)
    }

    fun applyReverse(f: Float) = if (isReversed) f * -1.0f else f

    fun applyReverseLong(l: Long) = if (isReversed)
        PointOffset.times(-1.0f, l) else l

    fun runScrollBlock(priority: ScrollPriority, block: ComposableLambda2, continuation: ContinuationFrame?): Any? {
        // The block is wrapped in a ScrollLambda and run through the scroll state at the given
        // priority. A suspension is passed up; otherwise the result is Unit.
        val result = scrollState.performFling(priority, ScrollLambda(this, block, null, 17.toByte()), continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }

        return Unit
    }

    // --- Helpers ---

    fun toFloatValue(l: Long) = if (orientation == ScrollAxis.Horizontal) {
        Float.fromBits((l shr 32).toInt())
    } else Float.fromBits((l and 0xffffffffL).toInt())

    fun toLongValue(f: Float): Long {
        // Returning early also maps -0f to 0, since its raw bits would otherwise carry the sign
        // bit.
        if (f == 0.0f) return 0L
        // Horizontal places the bits in the high half and vertical in the low half, matching what
        // toFloatValue reads.
        if (orientation == ScrollAxis.Horizontal) return f.toRawBits()
            .toLong() shl 32 else return f.toRawBits()
            .toLong() and 0xffffffffL
    }

    /** Returns the component along [orientation] when the angle of [l] leans towards that axis, else 0. */
    fun pickMainComponent(l: Long): Float {
        // At 45 degrees or more from the x axis the vector counts as vertical. Example: (3, 4)
        // gives about 53 degrees, so a vertical handler returns 4 and a horizontal handler returns
        // 0. The returned component keeps its sign.
        val lowBits = l and 0xffffffffL
        var absY = Float.fromBits(lowBits.toInt())
        var absX = Float.fromBits((l shr 32).toInt())
        absY = Math.abs(absY)
        absX = Math.abs(absX)
        val angle = Math.atan2(absY.toDouble(), absX.toDouble()).toFloat().toDouble()
        if (angle >= Math.PI / 4) {
            var vertical = 0f
            if (orientation == ScrollAxis.Vertical) vertical = Float.fromBits(lowBits.toInt())
            return vertical
        } else {
            var horizontal = 0f
            if (orientation == ScrollAxis.Horizontal) horizontal = Float.fromBits((l shr 32).toInt())
            return horizontal
        }
    }
}
