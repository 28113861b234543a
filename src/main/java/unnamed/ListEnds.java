package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' first and last of a list (NoSuchElementException when empty) as the check-in screen calls them. */
public final class ListEnds {
    private ListEnds() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
