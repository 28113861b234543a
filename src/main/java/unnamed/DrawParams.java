/*
 * Mutable holder for density, layout direction, canvas and a packed long size, with value
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class DrawParams {
    public DensityProvider density;
    public Direction layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrawParams)) {
            return false;
        } else {
            DrawParams otherParams = (DrawParams) other;
            if (!Intrinsics.areEqual(density, otherParams.density)) {
                return false;
            } else if (layoutDirection != otherParams.layoutDirection) {
                return false;
            } else if (!Intrinsics.areEqual(canvas, otherParams.canvas)) {
                return false;
            } else {
                // The size is a packed long, compared through SizeOps rather than with ==.
                return SizeOps.sizeEquals(size, otherParams.size);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Requires density, layoutDirection and canvas to be non-null, since each is dereferenced
        // here, whereas equals tolerates nulls through areEqual.
        return ((((density.hashCode() * 31 + layoutDirection.hashCode()) * 31 + canvas.hashCode()) * 31) + Long.hashCode(size));
    }

    @Override
    public final String toString() {
        DensityProvider densityValue = density;
        Direction layoutDirectionValue = layoutDirection;
        DrawCanvas canvasValue = canvas;
        // The size is printed through SizeOps instead of as its raw long.
        String sizeString = SizeOps.sizeToString(size);
        return "DrawParams(density=" + densityValue + ", layoutDirection=" + layoutDirectionValue + ", canvas=" + canvasValue + ", size=" + sizeString + ')';
    }
}
