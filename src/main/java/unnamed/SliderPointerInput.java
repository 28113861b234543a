/*
 * Handles pointer input for a slider. invoke runs every gesture through awaitEachGesture, using a
 * handler from SuspendingRenderCoroutine.renderGesture that receives the fields plus 44 scaled by
 * density. findNearestSnapIndex turns a pixel position into a fractional tick index across a
 * padded track. It then returns the nearest entry of anchors, or null when anchors is empty.
 */
package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ranges.RangesKt;

public final class SliderPointerInput implements PointerInputEventHandler {
    public VibrationPlayer haptics;
    public List points;
    public ValueBounds bounds;
    public ArrayList indices;
    public MutableState selection;

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        PointerInputScope density = scope;
        Object result = ForEachGestureKt.awaitEachGesture(
                density,
                SuspendingRenderCoroutine.renderGesture(indices, density, density.getDensity() * 44f, points, bounds, haptics, selection),
                continuation
        );
        // The suspension marker must be returned unchanged; any other result means the gesture
        // loop has completed.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Integer findNearestSnapIndex(
            ArrayList anchors,
            PointerInputScope density,
            float offset,
            List ticks,
            float position
    ) {
        float minPx = 1f;
        if (anchors.isEmpty()) {
            return null;
        }

        // Width minus offset is floored at 1 px, so later divisions never use a zero or negative
        // width.
        float sliderWidthPx = UiComponents.width(density) - offset;
        float effectiveSliderWidth = sliderWidthPx < minPx ? minPx : sliderWidthPx;


        // 6 dp is reserved at each end of the track, and the fraction is measured from the first
        // padded pixel.
        float thumbCenterPaddingPx = density.getDensity() * 6f;

        float effectiveDrawableTrackWidthPx = effectiveSliderWidth - (thumbCenterPaddingPx * 2f);

        float denominatorForFraction = effectiveDrawableTrackWidthPx < minPx ? minPx : effectiveDrawableTrackWidthPx;
        float unclampedPositionAdjusted = position - thumbCenterPaddingPx;

        float positionFraction = RangesKt.coerceIn(unclampedPositionAdjusted / denominatorForFraction, 0f, 1f);

        int lastTickIndex = ticks.size() - 1;
        // Example with density 1, width 212, offset 0 and 5 ticks: the padding is 6 and the track
        // is 200. Position 106 then gives a fraction of 0.5 and a target of 2.0, and anchors [0,
        // 3] yield 3. With no ticks the target is 0.
        float target = positionFraction * (lastTickIndex < 0 ? 0 : lastTickIndex);

        // Pick the anchor closest to the target; the first one wins on ties.
        Object nearest = null;
        Iterator iterator = anchors.iterator();
        if (iterator.hasNext()) {
            nearest = iterator.next();
            if (iterator.hasNext()) {
                // Anchors are compared by their int value, so each one must be a Number; the
                // return cast also expects Integer.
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
