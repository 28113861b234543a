package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' throwIndexOverflow (an index past Int.MAX_VALUE) as the night timeline calls it. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
