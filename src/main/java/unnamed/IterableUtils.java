package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers under the name the app's Java calls them. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The iterable's size when it is a collection, else [fallback] (a capacity guess). */
    public static int collectionSizeOrDefault(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
