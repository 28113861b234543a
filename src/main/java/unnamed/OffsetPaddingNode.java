/*
 * Lays out one child inside padding. The four edge values go through scope.Q, and the child is
 * measured against constraints reduced by the horizontal and vertical sums. The result is the
 * child's size plus those sums, passed through m30.g and m30.f.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class OffsetPaddingNode extends ex1 implements nm1 {

    public boolean reverseLayout;
    public float left;
    public float top;
    public float right;
    public float bottom;

    @Override
    public final vv1 d(wv1 scope, qv1 measurable, long constraints) {
        int leftPx = scope.Q(this.left);
        // If Q yields 8 for left and 12 for right, horizontal is 20, and 20 is added to the
        // child's width.
        int horizontal = scope.Q(this.right) + leftPx;
        int topPx = scope.Q(this.top);
        int vertical = scope.Q(this.bottom) + topPx;
        // Measure the child with the padding taken off the constraints
        gf2 placeable = measurable.d(m30.i(-horizontal, -vertical, constraints));
        int width = m30.g(placeable.i + horizontal, constraints);
        int height = m30.f(placeable.j + vertical, constraints);
        i placement = new i((byte) 26);
        placement.j = this;
        placement.k = placeable;
        // The fence orders the writes to j and k before later stores, so the placement is fully
        // set when handed to scope.m0.
        VarHandle.storeStoreFence();
        return scope.m0(width, height, eo0.i, placement);
    }
}
