package unnamed;

/**
 * The string templates the brief screens (three parts, PathUtils.concat) and the night timeline
 * (five parts) call under this name.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return PathUtils.concat(prefix, value, suffix);
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** PathUtils.build's five-part template, as the day stats call it. */
    public static String build(String first, int second, String third, int fourth, String fifth) {
        return PathUtils.build(first, second, third, fourth, fifth);
    }
}
