/*
 * Declares the intrinsic size queries, a measure call taking a long, and the parent data of a
 * measured child.
 */
package unnamed;

public interface Measurable {
    int minIntrinsicWidth(final int p0);

    int maxIntrinsicWidth(final int p0);

    int minIntrinsicHeight(final int p0);

    gf2 measure(final long p0);

    int maxIntrinsicHeight(final int p0);

    Object getParentData();
}
