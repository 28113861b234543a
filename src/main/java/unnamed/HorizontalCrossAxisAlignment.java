/*
 * Aligns children on the cross axis by delegating to a HorizontalAlignment. Equality, hashing and
 * text all derive from that alignment.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends CrossAxisAlignment {
    public HorizontalAlignment horizontal;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof HorizontalCrossAxisAlignment) {
                HorizontalCrossAxisAlignment alignment = (HorizontalCrossAxisAlignment) other;
                if (Intrinsics.areEqual(this.horizontal, alignment.horizontal)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the bias, so horizontal must be non-null. Equal alignments give equal hashes
        // as long as equal alignments share a bias.
        return Float.hashCode(this.horizontal.bias);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HorizontalCrossAxisAlignment(horizontal=");
        builder.append(this.horizontal);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int calculateAlignment(int space, int size, Direction layoutDirection, SizedLayout layout, int alignmentLinePosition) {
        // Passes size first and space second, along with the direction. The layout and alignment
        // line position are not used.
        return this.horizontal.align(size, space, layoutDirection);
    }
}
