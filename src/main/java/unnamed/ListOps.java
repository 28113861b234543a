package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class ListOps {
    private ListOps() {
    }

    /** first, then the elements of second (kotlin.collections.plus). */
    public static List concat(List first, Iterable second) {
        return CollectionsKt.plus((Collection) first, second);
    }

    /** The list without repeats, first occurrence kept (kotlin.collections.distinct). */
    public static List distinctList(Iterable list) {
        return CollectionsKt.distinct(list);
    }
}
