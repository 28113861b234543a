package unnamed;

import java.util.Objects;

/** Null-safe equality as data classes compare their fields. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
