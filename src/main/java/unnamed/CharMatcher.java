/*
 * Contract for testing a character sequence at a position with a key lookup, plus an accessor for
 * a result.
 */
package unnamed;

public interface CharMatcher {
    Object getResult();

    boolean matches(CharSequence that, int expected, int position, KeyMapper lookup);
}
