/*
 * Lays children out as a vertical stack and answers size queries for that layout. measure unpacks
 * the constraint bounds and spacing and hands them, with this policy, to DelayRunner.measureAll;
 * measureChildren, placeElements, encodeConstraints, getWidth and getHeight are the per-axis hooks
 * that measuring code can call back into. The four intrinsic methods size the column without
 * measuring it. Heights add up the fixed children, a share for the weighted ones and the spacing.
 * Widths take the widest child, each queried at the height it would get. The two fields are fixed
 * at construction and together define equality.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Measure policy that stacks children along the vertical axis, spaced by the
 * vertical arrangement and aligned by the horizontal alignment.
 */
public final class ColumnMeasurePolicy implements LayoutMeasurePolicy, StabilityMarker {
    /**
     * Supplies the gap between children, which each method rounds to pixels itself, and the child
     * positions in placeElements.
     */
    public final VerticalArrangement verticalArrangement;
    /**
     * Compared in equals, but only its bias feeds hashCode.
     */
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * Fixed children (weight 0) are handled first, in list order, so earlier children take height
     * before later ones. Weighted children then share what is left. Example: height 100, spacing
     * 10, one fixed child 30 tall and two of weight 1: usedSpace starts at 20 and becomes 50, the
     * unit is round(50/2) = 25, and each weighted child is asked its width at 25.
     */
    @Override
    public final int maxIntrinsicWidth(DensityWithLayoutDirection density, List measurables, int height) {
        int spacing = density.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // The column is as wide as its widest child, each child asked with the height it would
        // take. Spacing is capped at the available height so the space left never starts negative.
        int usedSpace = Math.min((measurables.size() - 1) * spacing, height);
        int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            float weight = CacheChecks.getWeight(CacheChecks.getParentData(measurable));

            // Children with negative weight are skipped entirely.
            if (weight == 0.0f) {
                // An unbounded height stays Integer.MAX_VALUE instead of being subtracted from.
                // Otherwise each fixed child is capped at what is left, so usedSpace stays within
                // height as long as the children's heights are non-negative.
                int remaining = height == Integer.MAX_VALUE ? Integer.MAX_VALUE : height - usedSpace;
                int childMainSize = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                // Accumulated so that later fixed children see less remaining height and the
                // weighted children's share is reduced.
                usedSpace += childMainSize;
                crossSize = Math.max(crossSize, measurable.maxIntrinsicWidth(childMainSize));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        // With no weighted children the unit is 0, and the second loop has nothing to ask anyway.
        // An unbounded height passes MAX_VALUE through. Otherwise the leftover height, floored at
        // 0, is split per unit of weight.
        int weightUnitSpace = totalWeight == 0.0f ? 0
                : height == Integer.MAX_VALUE ? Integer.MAX_VALUE
                : Math.round(Math.max(height - usedSpace, 0) / totalWeight);
        int size2 = measurables.size();
        for (int index = 0; index < size2; index++) {
            MeasurableNode measurable2 = (MeasurableNode) measurables.get(index);
            float weight2 = CacheChecks.getWeight(CacheChecks.getParentData(measurable2));

            if (weight2 > 0.0f) {
                // A child's share is unit × weight, rounded. For example, unit 25 and weight 1.5
                // give round(37.5) = 38. MAX_VALUE is passed on unscaled rather than multiplied.
                crossSize = Math.max(crossSize, measurable2.maxIntrinsicWidth(weightUnitSpace == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(weightUnitSpace * weight2)));
            }
        }
        return crossSize;
    }

    /**
     * Same two-pass scheme as maxIntrinsicWidth, but it reports each child's minimum width. The
     * parameter named width is used here as the available height.
     */
    @Override
    public final int minIntrinsicWidth(DensityWithLayoutDirection density, List measurables, int width) {
        int spacing = density.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int usedSpace = Math.min((measurables.size() - 1) * spacing, width);
        int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            float weight = CacheChecks.getWeight(CacheChecks.getParentData(measurable));

            if (weight == 0.0f) {
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedSpace;
                int childMainSize = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), remaining);
                usedSpace += childMainSize;
                crossSize = Math.max(crossSize, measurable.minIntrinsicWidth(childMainSize));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace = totalWeight == 0.0f ? 0
                : width == Integer.MAX_VALUE ? Integer.MAX_VALUE
                : Math.round(Math.max(width - usedSpace, 0) / totalWeight);
        int size2 = measurables.size();
        for (int index = 0; index < size2; index++) {
            MeasurableNode measurable2 = (MeasurableNode) measurables.get(index);
            float weight2 = CacheChecks.getWeight(CacheChecks.getParentData(measurable2));

            if (weight2 > 0.0f) {
                crossSize = Math.max(crossSize, measurable2.minIntrinsicWidth(weightUnitSpace == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(weightUnitSpace * weight2)));
            }
        }
        return crossSize;
    }

    /**
     * Positioning along the vertical axis is left entirely to verticalArrangement, given the
     * column's total size, the child sizes and the output array.
     */
    @Override
    public final void placeElements(int totalSize, int[] sizes, int[] outPositions, LayoutMeasureScope measureScope) {
        verticalArrangement.arrange(measureScope, totalSize, sizes, outPositions);
    }

    /**
     * The fixed flag chooses between the two packed-constraint factories; both receive the same
     * arguments.
     */
    @Override
    public final long encodeConstraints(int width, int height, int direction, boolean fixed) {
        if (!fixed) {
            return PackedConstraintsDefault.create(0, direction, width, height);
        }
        return PackedConstraints.create(0, direction, width, height);
    }

    @Override
    public final int getWidth(SizedLayout placeable) {
        return placeable.width;
    }

    /**
     * Equal when both the arrangement and the alignment are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy cms = (ColumnMeasurePolicy) obj;
        return this.verticalArrangement.equals(cms.verticalArrangement) && this.horizontalAlignment.equals(cms.horizontalAlignment);
    }

    /**
     * Bundles the placeables, this policy, the layout width, the fixedSpaceZero value (stored as
     * the alignment line), the scope and the positions into an action of kind 1. The scope then
     * lays out at layoutWidth × minorAxisTotalSize with no alignment lines.
     */
    @Override
    public final LayoutResult measureChildren(SizedLayout[] picommes, LayoutMeasureScope measureScope, int fixedSpaceZero, int[] yOrigin, int minorAxisTotalSize, int layoutWidth, int[] arrangementHorizontalSizes, int arrangementVerticalSizes, int initialCrossAxis, int crossAxisAlignment) {
        LayoutAction action = new LayoutAction((byte) 1);
        action.placeables = picommes;
        action.owner = this;
        action.width = layoutWidth;
        action.alignmentLine = fixedSpaceZero;
        action.scope = measureScope;
        action.positions = yOrigin;
        // Keeps the field stores above from being reordered past the stores that follow, so the
        // action is fully filled before it is handed to layout.
        VarHandle.storeStoreFence();
        return measureScope.layout(layoutWidth, minorAxisTotalSize, EmptyMaps.EMPTY, action);
    }

    /**
     * Bounds are passed main axis first (height, then width), together with one empty placeable
     * slot per child and the full index range from 0 to the child count.
     */
    @Override
    public final LayoutResult measure(LayoutMeasureScope measureScope, List measurables, long constraints) {
        int minHeight = LayoutConstraints.minHeight(constraints);
        int minWidth = LayoutConstraints.minWidth(constraints);
        int maxHeight = LayoutConstraints.maxHeight(constraints);
        int maxWidth = LayoutConstraints.maxWidth(constraints);
        int spacing = measureScope.roundToPx(verticalArrangement.getSpacing());
        return DelayRunner.measureAll(this, minHeight, minWidth, maxHeight, maxWidth, spacing, measureScope, measurables, new SizedLayout[measurables.size()], 0, measurables.size(), null, 0);
    }

    /**
     * The result is fixed heights + (largest height-per-weight × total weight) + spacing between
     * neighbours. Example: a fixed child 40 tall, a weight-1 child 30 tall and a weight-2 child 50
     * tall give units 30 and 25; the maximum, 30, times total weight 3 is 90; with spacing 8 the
     * result is 40 + 90 + 16 = 146.
     */
    @Override
    public final int maxIntrinsicHeight(DensityWithLayoutDirection intrinsicDensity, List measurables, int width) {
        int spacing = intrinsicDensity.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int fixedSize = 0;
        int maxWeightedSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            float weight = CacheChecks.getWeight(CacheChecks.getParentData(measurable));

            // Queried before the weight test, so children with negative weight are still asked for
            // their height even though their result is discarded.
            int childSize = measurable.maxIntrinsicHeight(width);
            if (weight == 0.0f) {
                fixedSize += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                // Same per-unit scaling as for the minimum: the largest size/weight sets the unit
                // that every weighted child is given.
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childSize / weight));
            }
        }
        // Spacing counts one gap per pair of neighbours, including neighbours with negative
        // weight, and is not capped as it is in the width methods.
        return fixedSize + Math.round(maxWeightedSize * totalWeight) + (spacing * (measurables.size() - 1));
    }

    @Override
    public final int hashCode() {
        // Uses only the alignment's bias together with the arrangement's hash.
        return Float.hashCode(this.horizontalAlignment.bias) + (this.verticalArrangement.hashCode() * 31);
    }

    @Override
    public final int getHeight(SizedLayout placeable) {
        return placeable.height;
    }

    /**
     * Same formula as maxIntrinsicHeight, but built from each child's minimum height.
     */
    @Override
    public final int minIntrinsicHeight(DensityWithLayoutDirection intrinsicDensity, List measurables, int width) {
        int spacing = intrinsicDensity.roundToPx(verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int fixedSize = 0;
        int maxWeightedSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            float weight = CacheChecks.getWeight(CacheChecks.getParentData(measurable));

            int childSize = measurable.minIntrinsicHeight(width);
            if (weight == 0.0f) {
                fixedSize += childSize;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                // Example: a weight-2 child with a minimum height of 45 gives round(22.5) = 23 per
                // unit.
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childSize / weight));
            }
        }
        return fixedSize + Math.round(maxWeightedSize * totalWeight) + (spacing * (measurables.size() - 1));
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement + ", horizontalAlignment=" + horizontalAlignment + ')';
    }
}
