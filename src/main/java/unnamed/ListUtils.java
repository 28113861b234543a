package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin list helpers under the name the app's Java calls them. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** The element at [index], or null past either end. */
    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The array's elements as a read-only list (listOf), as the sleep legend and the ask prompts call it. */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
