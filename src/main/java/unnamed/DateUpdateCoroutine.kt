/*
 * Tracks one press-and-drag over the calendar grid, keeping dateState on the day under the
 * pointer. The first press selects immediately; past touch slop, each drag move re-resolves the
 * day. Every change of day sets the state and calls source.clear with HapticEffects.stepEffect.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.time.LocalDate

internal suspend fun AwaitPointerEventScope.updateDates(
    cellSize: CalendarCellSize,
    source: ClipboardOwner,
    tolerance: Float,
    windowDays: Int,
    startDate: LocalDate,
    params: Map<*, *>,
    dateState: MutableValue<LocalDate>,
) {
    val pointer = awaitFirstDown(requireUnconsumed = false)
    val date = findDateAt(cellSize, tolerance, windowDays, startDate, params, pointer.position)

    if (date != null) {
        val formatter = SleepTrendScreen.dateFormat
        // Re-pressing the selected day triggers neither haptic nor state write.
        if (!date.equals(dateState.value)) {
            source.clear(HapticEffects.stepEffect)
            dateState.value = date
        }
    }
    // Consuming here claims the gesture; null means the pointer lifted or was taken before slop,
    // so no drag follows.
    val next = awaitTouchSlopOrCancellation(pointer.id) { change, _ -> change.consume() }
    if (next != null) {
        drag(next.id) { change ->
            val dragDate = findDateAt(cellSize, tolerance, windowDays, startDate, params, change.position)
            if (dragDate != null && !dragDate.equals(dateState.value)) {
                source.clear(HapticEffects.stepEffect)
                dateState.value = dragDate
            }
        }
    }
}
