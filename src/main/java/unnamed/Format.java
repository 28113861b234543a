/*
 * Static string and hash helpers. The hash helpers each compute (hashCode + first) * multiplier.
 * The string helpers concatenate with StringBuilder.
 */
package unnamed;

import java.util.List;

public abstract class Format {

    /**
     * Example: a hashCode of 5 with first 2 and multiplier 31 gives 217; the int arithmetic can
     * wrap on overflow.
     */
    public static int combineHash(sn3 c, int first, int multiplier) {
        return (c.hashCode() + first) * multiplier;
    }

    public static int combineStringHash(String c, int first, int multiplier) {
        return (c.hashCode() + first) * multiplier;
    }

    public static int combineListHash(List c, int first, int multiplier) {
        return (c.hashCode() + first) * multiplier;
    }

    /**
     * A null value fails at getClass. Otherwise a message-less exception is returned, not thrown,
     * so the caller must throw it.
     */
    public static ClassCastException newClassCastException(Object value) {
        value.getClass();
        return new ClassCastException();
    }
    /**
     * The output order differs from the parameter order: concatWithLong(7, "a", "b") gives "a7b".
     */
    public static String concatWithLong(long prefix, String the, String incomplete) {
        return new StringBuilder(the).append(prefix).append(incomplete).toString();
    }
    public static String appendLong(String value, long count) {
        return new StringBuilder(value).append(count).toString();
    }
    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }
    public static String concatFive(String prefix, String the, String a, String incomplete, String brackets) {
        return new StringBuilder(prefix).append(the).append(a).append(incomplete).append(brackets).toString();
    }
    /**
     * Mutates the builder that is passed in; the appended text stays in it after the call.
     */
    public static String appendIntAndString(StringBuilder value, int i, String suffix) {
        value.append(i);
        value.append(suffix);
        return value.toString();
    }
}
