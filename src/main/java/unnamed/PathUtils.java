package unnamed;

/**
 * Small helpers that the app's files call under this name.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** A string template of three parts: prefix, value, suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** A string template of three parts, as FailedResult.toString calls it. */
    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
