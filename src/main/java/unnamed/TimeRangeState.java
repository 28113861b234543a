/*
 * Plain mutable holder of two longs, startMillis and endMillis, and an active flag.
 */
package unnamed;

public final class TimeRangeState {
    public long startMillis;

    public long endMillis;

    public boolean active;
}
