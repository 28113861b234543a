package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.PointerInputScope

/** The night timeline's lost parts (NightTimelineKt): its reveal and its drag. */
object UiComponents {
    /** A fraction that runs from 0 to 1 over [durationMillis] each time [key] (the night) changes. */
    @JvmStatic
    @Composable
    fun animateReveal(key: Any?, durationMillis: Int): State<Float> {
        val reveal = remember(key) { Animatable(0f) }
        LaunchedEffect(reveal) { reveal.animateTo(1f, tween(durationMillis)) }
        return reveal.asState()
    }

    /** The pointer area's width in pixels. */
    @JvmStatic
    fun width(scope: PointerInputScope): Float = scope.size.width.toFloat()

    /**
     * Each press and drag across the chart selects the minute under the finger ([timeAt], from x in
     * pixels) through [select] (NightTimelineKt.selectMinute).
     */
    @JvmStatic
    suspend fun trackMinutes(scope: PointerInputScope, timeAt: (Float) -> Long, select: (Long) -> Unit) = scope.awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        select(timeAt(down.position.x))
        drag(down.id) { change ->
            change.consume()
            select(timeAt(change.position.x))
        }
    }
}
