/*
 * Describes a closed range by comparable start, inclusive end and emptiness.
 */
package unnamed;

public interface ClosedComparableRange {

    Comparable getStart();

    Comparable getEndInclusive();

    boolean isEmpty();

}
