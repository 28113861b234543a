package unnamed;

/** Formats a key or value for ViewUtils.appendMapEntries: its string form ("null" for null). */
public final class ValueFormatter {
    public static String format(Object value) {
        return String.valueOf(value);
    }
}
