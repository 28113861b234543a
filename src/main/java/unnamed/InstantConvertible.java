/*
 * Contract for values that can produce an Instant2.
 */
package unnamed;

public interface InstantConvertible {
    Instant2 toInstant();
}
