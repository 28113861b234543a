package unnamed;

/**
 * The three-part string template the brief screens call under this name (PathUtils.concat).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return PathUtils.concat(prefix, value, suffix);
    }
}
