package unnamed;

/**
 * Small helpers that the app's files call under this name.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** prefix + int + suffix (data-class text forms). */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
