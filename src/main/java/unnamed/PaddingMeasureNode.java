/*
 * Layout node that measures its single child inside padding and places it offset by the start and
 * top padding.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PaddingMeasureNode extends ex1 implements ParentDataHolder {
    public pa2 paddingValues;

    @Override
    public final vv1 measure(LayoutMeasurer scope, qv1 measurable, long constraints) {
        // The a and b sides take the layout direction, so which physical edge counts as start or
        // end follows it.
        float start = this.paddingValues.a(scope.getLayoutDirection());
        float top = this.paddingValues.d();
        float end = this.paddingValues.b(scope.getLayoutDirection());
        float bottom = this.paddingValues.c();
        // The four sign checks are combined with bitwise AND, so od1.a is called if nj0.b places
        // any side below 0.
        if (((nj0.b(start, 0.0f) >= 0 ? 1 : 0) & (nj0.b(top, 0.0f) >= 0 ? 1 : 0) & (nj0.b(end, 0.0f) >= 0 ? 1 : 0)
                & (nj0.b(bottom, 0.0f) >= 0 ? 1 : 0)) == 0) {
            od1.a("Padding must be non-negative");
        }
        // Each side is rounded to pixels separately before summing: a start of 4px and an end of
        // 6px give horizontal = 10.
        int startPx = scope.roundToPx(start);
        int horizontal = scope.roundToPx(end) + startPx;
        int topPx = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + topPx;
        // The incoming constraints are shrunk by the total padding, so the child measures only
        // within the inner area.
        long offsetConstraints = PackedConstraintsDefault.offset(-horizontal, -vertical, constraints);
        SizedLayout placeable = measurable.d(offsetConstraints);
        // The padding is added back to the child's size and the result is constrained to the
        // original bounds: a child 100 wide with 10 of padding asks for 110, which constrainWidth
        // then fits.
        int width = PackedConstraintsDefault.constrainWidth(placeable.width + horizontal, constraints);
        int height = PackedConstraintsDefault.constrainHeight(placeable.height + vertical, constraints);
        // The placer carries the child and the start/top pixel offsets that position it inside the
        // padded box.
        SelectionDrawer placer = new SelectionDrawer((byte) 2);
        placer.target = placeable;
        placer.originX = startPx;
        placer.originY = topPx;
        VarHandle.storeStoreFence();
        return scope.layout(width, height, eo0.i, placer);
    }
}
