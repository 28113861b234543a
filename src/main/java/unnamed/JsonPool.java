/*
 * Fixes the pool size once, at class load, from a system property.
 */
package unnamed;

public abstract class JsonPool {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = StringParsing.toIntOrNull(property);
            } else {
                parsed = null;
            }
        } catch (Throwable th) {
            // A throwable raised while reading or parsing is captured as a failure result, so
            // class initialisation still completes.
            parsed = ComposeUtilsKt.failedResult(th);
        }
        // Falls back to the default size when the property is missing, invalid or unreadable.
        Integer size = null;
        // A failure result counts the same as a missing or unparsable value.
        Integer value = (Integer) (parsed instanceof ResultFailure ? null : parsed);
        if (value != null) {
            size = value;
        }
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
