package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.RangesKt;

/** The night timeline's drag: the minute under the finger becomes the selection (NightTimelineKt.selectMinute). */
public final class ChartTouchHandler implements PointerInputEventHandler {
    public ChartData chartData;
    public long baseTime;
    public VibrationPlayer vibrationPlayer;
    public MutableState valueHolder;

    // Maps a horizontal position to a time, clamped to the chart's range.
    public static final long timeAtPosition(float f, PointerInputScope pointerScope, ChartData data, long duration, float targetWidthPx) {
        // Usable width is the scope's width minus the inset, floored at 1 so the division below
        // never divides by zero.
        float effectiveWidth = UiComponents.width(pointerScope) - f;
        if (effectiveWidth < 1.0f) {
            effectiveWidth = 1.0f;
        }
        // Example: width 400 and inset 20 give 380, so x 210 maps to (210 - 20) / 380 = 0.5, or
        // halfway through duration.
        float fraction = RangesKt.coerceIn((targetWidthPx - f) / effectiveWidth, 0.0f, 1.0f);
        return data.startMillis + ((long) (((double) duration) * ((double) fraction)));
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        float f = NightTimelineKt.headerHeight;
        // Converts the side inset to pixels using the pointer scope's density.
        float density = pointerScope.getDensity() * f;
        ChartData chartData = this.chartData;
        long baseTime = this.baseTime;
        VibrationPlayer vibrationPlayer = this.vibrationPlayer;
        MutableState valueHolder = this.valueHolder;

        Object result = UiComponents.trackMinutes(pointerScope,
                x -> timeAtPosition(density, pointerScope, chartData, baseTime, x),
                minute -> {
                    NightTimelineKt.selectMinute(chartData, vibrationPlayer, valueHolder, minute);
                    return Unit.INSTANCE;
                }, continuation);

        // A suspended result passes through; any completed result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
