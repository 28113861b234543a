package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Static helpers of the value chart: ChartRenderer2's x and y mapping and its host's selection.
 */
public abstract class ValueChartUtils implements ChartComponent {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Spreads points evenly between the padded edges. For example, width 100, padding 10 and 3
     * points put index 1 at 80 * 1 / 2 + 10 = 50. With zero or one point the result is the centre.
     */
    public static final float indexToX(List points, float padding, float width, int index) {
        if (points.size() > 1) {
            return (width - 2.0F * padding) * index / (points.size() - 1) + padding;
        }
        return width / 2.0F;
    }

    /**
     * The axis minimum maps to bottomY and minimum plus span maps to topY. For example, bottom
     * 100, top 0, minimum 0, span 50 and value 25 give 50. A span of zero makes the result
     * non-finite.
     */
    public static final float interpolateY(double span, double value, float bottomY, float topY, ClosedFloatingPointRange valueAxis) {
        return bottomY - (bottomY - topY) * (float) ((value - ((Number) valueAxis.getStart()).doubleValue()) / span);
    }

    /**
     * Vibrates only when the index differs from the current selection, then stores the index.
     */
    public static final void updateSelection(List values, ValueBounds bounds, VibrationPlayer hapticFeedback, MutableState selectedIndex, Integer index) {
        if (index != null) {
            int i = index;
            Integer current = (Integer) selectedIndex.getValue();
            if (current == null || i != current.intValue()) {
                Double value = ((DataPoint) values.get(index)).value;
                ValueStatus status;
                // Uses the same 1e-9 tolerance as the header. A missing value or missing bounds
                // gives Unknown.
                if (value != null && bounds != null) {
                    if (value < bounds.lower - 1e-09) {
                        status = ValueStatus.Below;
                    } else if (value > bounds.upper + 1e-09) {
                        status = ValueStatus.Above;
                    } else {
                        status = ValueStatus.Within;
                    }
                } else {
                    status = ValueStatus.Unknown;
                }
                // A detent for out-of-bounds values, and a softer step effect for everything else.
                hapticFeedback.vibrate(status != ValueStatus.Above && status != ValueStatus.Below
                        ? HapticEffects.stepEffect.withIntensity(0.75F)
                        : HapticEffects.detentEffect);
            }
        }
        // A null index leaves the selection unchanged.
        if (index != null) {
            selectedIndex.setValue(index);
        }
    }
}
