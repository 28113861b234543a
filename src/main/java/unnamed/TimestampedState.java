/*
 * Extends go3 with one mutable long field, timestampMillis.
 */
package unnamed;

public final class TimestampedState extends go3 {
    public long timestampMillis;
}
