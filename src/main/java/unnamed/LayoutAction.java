/*
 * Placement step run with a placement scope. Kind 0 places one child inside a width by height box
 * using the box policy's alignment, and any other kind places an array of children along a column
 * at precomputed offsets. The untyped fields are reused per kind, so they must hold the types the
 * chosen branch casts to. Layout direction is read from layoutDirectionSource at placement time,
 * not stored.
 */
package unnamed;

public final class LayoutAction implements Function1 {
    public int width;
    public int height;
    public MeasureScopeBase layoutDirectionSource;
    public Object placeables;
    public Object measurables;
    public Object placementData;
    public final byte kind;

    public LayoutAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Box case: placeables holds one child, measurables holds its measurable and
                // placementData holds the box policy.
                SizedLayout placeable = (SizedLayout) this.placeables;
                Measurable measurable = (Measurable) this.measurables;
                DensityWithLayoutDirection scope = this.layoutDirectionSource;
                BoxPolicy policy = (BoxPolicy) this.placementData;
                ColorUtils2.placeInBox((CanvasOps) obj, placeable, measurable, scope.getLayoutDirection(), this.width, this.height, policy.alignment);
                break;
            }
            default: {
                // Column case: measurables holds the column policy, and placementData holds one
                // main-axis offset per child in the same order. positions must be at least as long
                // as placeables.
                SizedLayout[] placeables = (SizedLayout[]) this.placeables;
                ColumnPolicy policy = (ColumnPolicy) this.measurables;
                int width = this.width;
                int height = this.height;
                DensityWithLayoutDirection scope = this.layoutDirectionSource;
                int[] positions = (int[]) this.placementData;
                CanvasOps canvasOps = (CanvasOps) obj;
                int index = 0;
                for (SizedLayout placeable : placeables) {
                    int next = index + 1;
                    // Only parent data of type ChildLayoutData counts. Any other parent data is
                    // treated like none, so the child falls back to the policy alignment.
                    Object parentData = placeable.getParentData();
                    ChildLayoutData childData;
                    if (parentData instanceof ChildLayoutData) {
                        childData = (ChildLayoutData) parentData;
                    } else {
                        childData = null;
                    }
                    // Direction is asked again for each child, so every alignment sees the scope's
                    // current direction.
                    LayoutDirectionKind layoutDirection = scope.getLayoutDirection();
                    CrossAlignment crossAlignment;
                    if (childData != null) {
                        crossAlignment = childData.crossAlignment;
                    } else {
                        crossAlignment = null;
                    }
                    // the child's own cross alignment wins over the policy's horizontal alignment
                    int crossPosition = crossAlignment != null
                            ? crossAlignment.align(width, placeable.width, layoutDirection, placeable, height)
                            : policy.horizontalAlignment.alignHorizontally(placeable.width, width, layoutDirection);
                    // The last argument is the child's precomputed offset: with positions 0 and
                    // 48, the second child is placed at main-axis offset 48.
                    CanvasOps.place(canvasOps, placeable, crossPosition, positions[index]);
                    index = next;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
