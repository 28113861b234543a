package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class SetBuilders {
    private SetBuilders() {
    }

    /** The array's elements as a list (kotlin.collections.toList). */
    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
