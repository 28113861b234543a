/*
 * Each of a, b, c and d asks both parts with the same arguments and returns the larger answer. The
 * combined value is therefore never smaller than either part on any side.
 */
package unnamed;

/**
 * Union of two insets: each side takes the larger of the two values.
 */
public final class MaxOfPairSize implements v04 {
    public v04 left;
    public v04 right;

    @Override
    public final int a(final dg0 density) {
        // For example, left giving 4 and right giving 9 makes a return 9.
        return Math.max(this.left.a(density), this.right.a(density));
    }

    @Override
    public final int b(final dg0 density) {
        return Math.max(this.left.b(density), this.right.b(density));
    }

    @Override
    public final int c(final dg0 density, final em1 direction) {
        return Math.max(this.left.c(density, direction), this.right.c(density, direction));
    }

    @Override
    public final int d(final dg0 density, final em1 direction) {
        return Math.max(this.left.d(density, direction), this.right.d(density, direction));
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaxOfPairSize)) {
            return false;
        }
        final MaxOfPairSize maxOfPairSize = (MaxOfPairSize) o;
        return oh1.k(maxOfPairSize.left, this.left) && oh1.k(maxOfPairSize.right, this.right);
    }

    public final int hashCode() {
        // right's hash is weighted by 31 and then left's hash is added, so swapping the parts
        // usually changes the hash, just as equals treats the parts by position.
        return this.right.hashCode() * 31 + this.left.hashCode();
    }

    public final String toString() {
        return "(" + this.left + " ∪ " + this.right + ")";
    }
}
