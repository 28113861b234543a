/*
 * Plain holder pairing a start and an end nz1 value.
 */
package unnamed;

public final class RangePair {
    public nz1 start;
    public nz1 end;
}
