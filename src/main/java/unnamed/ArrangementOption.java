/*
 * Places children along one axis according to a kind code. Absolute left and right are placed
 * directly, while start and end depend on the layout direction.
 */
package unnamed;

public final class ArrangementOption implements xh {
    public final byte kind;
    public ArrangementOption(byte kind) { this.kind = kind; }
    @Override
    public final void f(DensityProvider density, int totalSize, int[] sizes, Direction layoutDirection, int[] outPositions) {
        // Kinds 0 and 1 ignore layoutDirection. Any kind above 2 falls through to the start
        // placement.
        switch (kind) {
            case 0: ArrangementImpl.placeLeftOrTop(sizes, outPositions, false); break;
            case 1: ArrangementImpl.placeRightOrBottom(totalSize, sizes, outPositions, false); break;
            // End in left-to-right packs children at the right. In right-to-left it packs them at
            // the left, with the true flag reversing their order.
            case 2: if (layoutDirection == Direction.Ltr)
                ArrangementImpl.placeRightOrBottom(totalSize, sizes, outPositions, false); else
                ArrangementImpl.placeLeftOrTop(sizes, outPositions, true); break;
            default: if (layoutDirection == Direction.Ltr)
                ArrangementImpl.placeLeftOrTop(sizes, outPositions, false); else
                ArrangementImpl.placeRightOrBottom(totalSize, sizes, outPositions, true); break;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: return "AbsoluteArrangement#Left";
            case 1: return "AbsoluteArrangement#Right";
            case 2: return "Arrangement#End";
            default: return "Arrangement#Start";
        }
    }
}
