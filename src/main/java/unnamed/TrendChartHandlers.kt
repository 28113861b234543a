package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The Sleep screen's lambdas around DashboardScreensKt.TrendChart (the night pager: a horizontal
 * drag past 64 dp steps to the night before or after) and NightDetails' night selection. Their
 * compiled classes are lost; the fields are those the callers fill.
 */

/** The chart's measured width ([value], written by SizeCallback) and the drag run so far ([offset]). */
class MutableFloatHolder(@JvmField var value: Float) {
    @JvmField var offset: Float = 0f
}

/** onSizeChanged: keeps the chart's width in [target]. */
class SizeCallback(@JvmField val kind: Byte) : (IntSize) -> Unit {
    @JvmField var target: MutableFloatHolder? = null

    override fun invoke(size: IntSize) {
        target?.value = size.width.toFloat()
    }
}

/** The DraggableState's delta callback: hands each delta to the latest handler in [target]. */
class DragDeltaCallback(@JvmField val kind: Byte) : (Float) -> Unit {
    @JvmField var target: MutableState<*>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(delta: Float) {
        (target?.value as? (Float) -> Unit)?.invoke(delta)
    }
}

/**
 * Adds each drag delta to the run; the first time the run passes [threshold] either way it marks
 * [passedThreshold] and ticks.
 */
class TrendDragHandler(@JvmField val kind: Byte) : (Float) -> Unit {
    @JvmField var threshold: Float = 0f
    @JvmField var player: HapticFeedback? = null
    @JvmField var latestOnRefresh: MutableState<*>? = null
    @JvmField var latestOnSelect: MutableState<*>? = null
    @JvmField var width: MutableFloatHolder? = null
    @JvmField var passedThreshold: MutableState<Boolean>? = null
    @JvmField var isDragging: MutableState<Boolean>? = null

    override fun invoke(delta: Float) {
        val run = width ?: return
        run.offset += delta
        val passed = passedThreshold ?: return
        if (!passed.value && abs(run.offset) >= threshold) {
            passed.value = true
            player?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}

/** onDragStarted: a new run from [dragStart]'s position. */
class DragStartHandler(
    private val dragStart: MutableState<Any?>,
    private val isDragging: MutableState<Boolean>,
    private val passedThreshold: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Offset, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, start: Offset, continuation: Continuation<Unit>): Any? {
        dragStart.value = start
        isDragging.value = true
        passedThreshold.value = false
        return Unit
    }
}

/**
 * onDragStopped: a run past [threshold] to the right steps to the night before (the first
 * callback), to the left to the night after (the second); a missing neighbour's callback is null.
 */
class DragStopHandler(
    private val threshold: Float,
    private val player: HapticFeedback?,
    private val hapticsEnabled: Boolean,
    @Suppress("unused") private val scope: CoroutineScope,
    private val width: MutableFloatHolder,
    private val latestOnPrevious: MutableState<*>,
    private val latestOnNext: MutableState<*>,
    private val dragStart: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Float, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coroutineScope: CoroutineScope, velocity: Float, continuation: Continuation<Unit>): Any? {
        val run = width.offset
        width.offset = 0f
        dragStart.value = null
        val step = when {
            run >= threshold -> latestOnPrevious.value as? () -> Unit
            run <= -threshold -> latestOnNext.value as? () -> Unit
            else -> null
        }
        if (step != null) {
            if (hapticsEnabled) player?.performHapticFeedback(HapticFeedbackType.LongPress)
            step()
        }
        return Unit
    }
}

/** NightDetails' night selection: a tick, the night, and the page back to its top. */
class NightSelectHandler(@JvmField val kind: Byte) : (String) -> Unit {
    @JvmField var player: HapticFeedback? = null
    @JvmField var onSelectNight: ((String) -> Unit)? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var hapticsEnabled: Boolean = false
    @JvmField var scroll: ScrollState? = null

    override fun invoke(day: String) {
        if (hapticsEnabled) player?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onSelectNight?.invoke(day)
        val scroll = scroll ?: return
        scope?.launch { scroll.animateScrollTo(0) }
    }
}
