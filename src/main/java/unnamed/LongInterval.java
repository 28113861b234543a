/*
 * Closed range of long values with step 1, where a start greater than the end means empty; EMPTY
 * is 1..0.
 */
package unnamed;

public final class LongInterval extends lt1 implements pw {
    public static final nt1 Companion = new nt1();
    public static final LongInterval EMPTY = new LongInterval(1L, 0L);

    public LongInterval(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    @Override
    public final Comparable c() {
        return i;
    }

    @Override
    public final Comparable d() {
        return j;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LongInterval) {
            // All empty intervals equal each other whatever their bounds, e.g. 5..2 equals 1..0;
            // otherwise both bounds must match.
            if (!isEmpty() || !((LongInterval) o).isEmpty()) {
                LongInterval other = (LongInterval) o;
                long otherStart = other.i;
                if (this.i != otherStart || j != other.j) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty interval hashes to -1, matching equals, which treats all empty intervals as
        // one.
        if (isEmpty()) {
            return -1;
        }
        int hash = Long.hashCode(this.i) * 31;
        return Long.hashCode(j) + hash;
    }

    @Override
    public final boolean isEmpty() {
        return i > j;
    }

    @Override
    public final String toString() {
        return i + ".." + j;
    }
}
