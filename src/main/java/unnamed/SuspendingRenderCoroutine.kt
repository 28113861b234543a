@file:JvmName("SuspendingRenderCoroutine")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.ArrayList

// Reports the first touch, then keeps reporting while the pointer is dragged past the touch slop.
internal suspend fun AwaitPointerEventScope.renderCoroutine(
    items: ArrayList<*>,
    config: PointerInputScope,
    scale: Float,
    points: List<*>,
    style: ValueBounds?,
    canvas: VibrationPlayer,
    tracker: MutableState<*>,
) {
    val down = awaitFirstDown()
    // The touch's x coordinate is the float in the high 32 bits of its packed position.
    ValueChartUtils.updateSelection(points, style, canvas, tracker, SliderPointerInput.findNearestSnapIndex(items, config, scale, points, Float.fromBits((down.position.packedValue shr 32).toInt())))
    val dragStart = awaitHorizontalTouchSlopOrCancellation(down.id) { change, _ -> change.consume() }
    if (dragStart != null) {
        ValueChartUtils.updateSelection(points, style, canvas, tracker, SliderPointerInput.findNearestSnapIndex(items, config, scale, points, Float.fromBits((dragStart.position.packedValue shr 32).toInt())))
        val onDrag = DragSelection()
        onDrag.m = items
        onDrag.n = config
        onDrag.j = scale
        onDrag.o = points
        onDrag.p = style
        onDrag.k = canvas
        onDrag.l = tracker
        // Later drag events report through `onDrag`, which carries the same arguments.
        horizontalDrag(dragStart.id, onDrag)
    }
}

/** SliderPointerInput's gesture (awaitEachGesture's block): [renderCoroutine] over the pointer input's fields. */
fun renderGesture(
    items: ArrayList<*>,
    config: PointerInputScope,
    scale: Float,
    points: List<*>,
    style: ValueBounds?,
    canvas: VibrationPlayer,
    tracker: MutableState<*>,
): suspend AwaitPointerEventScope.() -> Unit = { renderCoroutine(items, config, scale, points, style, canvas, tracker) }

/**
 * The drag's report (renderCoroutine's onDrag): each move consumed and read like the touch, the
 * point nearest the pointer selected. Its fields carry the names the coroutine sets.
 */
class DragSelection : (PointerInputChange) -> Unit {
    @JvmField var m: ArrayList<*> = ArrayList<Any>()
    @JvmField var n: PointerInputScope? = null
    @JvmField var j = 0f
    @JvmField var o: List<*> = emptyList<Any>()
    @JvmField var p: ValueBounds? = null
    @JvmField var k: VibrationPlayer? = null
    @JvmField var l: MutableState<*>? = null

    override fun invoke(change: PointerInputChange) {
        change.consume()
        ValueChartUtils.updateSelection(o, p, k, l, SliderPointerInput.findNearestSnapIndex(m, n, j, o, change.position.x))
    }
}
