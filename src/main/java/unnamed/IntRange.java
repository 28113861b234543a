/*
 * Closed integer range first..last carrying a step. It exposes its ends as Comparable start and
 * inclusive end.
 */
package unnamed;

public final class IntRange extends IntProgression implements ClosedComparableRange {
    public static final IntRangeCompanion Companion;

    public static final IntRange EMPTY;

    static {
        Companion = new IntRangeCompanion();

        // 1..0 has first greater than last, so isEmpty holds for EMPTY.
        EMPTY = new IntRange(1, 0, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final Comparable getStart() {
        return first;
    }

    @Override
    public final Comparable getEndInclusive() {
        return last;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntRange) {
            // Every empty range equals every other empty range, whatever its bounds: 5..1 equals
            // 1..0.
            if (this.isEmpty() && ((IntRange) o).isEmpty()) {
                return true;
            }
            IntProgression other = (IntRange) o;
            int otherFirst = other.first;
            // The step is not compared, so 1..5 with step 1 equals 1..5 with step 2.
            if (this.first == otherFirst && this.last == other.last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges share hash -1, which keeps hashing consistent with equals.
        if (this.isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // The step is left out of the text, so 1..9 with step 2 prints "1..9".
        return this.first + ".." + this.last;
    }
}
