package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SliderPointerInput implements PointerInputEventHandler {
    public VibrationPlayer dragInteraction;
    public List ticks;
    public SliderState state;
    public ArrayList anchors;
    public MutableValue onValueChange;

    @Override
    public final Object invoke(Path2 scope, CoroutineContinuation continuation) {
        ProviderLink density = (ProviderLink) scope;
        Object result = ParcelAndComposeUtils.runWithContext(
                density,
                new SuspendingRenderCoroutine(anchors, density, density.getDensity() * 44f, ticks, state, dragInteraction, onValueChange, null),
                continuation
        );
        // The suspension marker is passed back unchanged so the caller can resume later.
        if (result == CoroutineSignal.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public static final Integer findNearestSnapIndex(
            ArrayList anchors,
            ProviderLink density,
            float offset,
            List ticks,
            float position
    ) {
        float minPx = 1f;
        if (anchors.isEmpty()) {
            // With no anchors there is no snap target; callers must handle null.
            return null;
        }

        // The width is the high 32 bits of packedSize minus the offset, floored at 1 px.
        float sliderWidthPx = (int) (density.packedSize >> 32) - offset;
        float effectiveSliderWidth = sliderWidthPx < minPx ? minPx : sliderWidthPx;


        // 6 dp of padding on each side of the track.
        float thumbCenterPaddingPx = density.getDensity() * 6f;

        float effectiveDrawableTrackWidthPx = effectiveSliderWidth - (thumbCenterPaddingPx * 2f);

        // Floored at 1 px so the fraction never divides by zero or by a negative width.
        float denominatorForFraction = effectiveDrawableTrackWidthPx < minPx ? minPx : effectiveDrawableTrackWidthPx;
        float unclampedPositionAdjusted = position - thumbCenterPaddingPx;

        // For example, width 300 px at density 2 gives padding 12 and a 276 px track. Position 150
        // then gives 138/276 = 0.5.
        float positionFraction = Ranges.clamp(unclampedPositionAdjusted / denominatorForFraction, 0f, 1f);

        int lastTickIndex = ticks.size() - 1;
        // With 5 ticks, 0.5 maps to target 2.0. With no ticks the target is 0.
        float target = positionFraction * (lastTickIndex < 0 ? 0 : lastTickIndex);

        // Pick the anchor closest to the target; the first one wins on ties.
        Object nearest = null;
        Iterator iterator = anchors.iterator();
        if (iterator.hasNext()) {
            nearest = iterator.next();
            if (iterator.hasNext()) {
                float nearestDistance = Math.abs(((Number) nearest).intValue() - target);
                do {
                    Object candidate = iterator.next();
                    float distance = Math.abs(((Number) candidate).intValue() - target);
                    if (Float.compare(nearestDistance, distance) > 0) {
                        nearest = candidate;
                        nearestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        return (Integer) nearest;
    }
}
