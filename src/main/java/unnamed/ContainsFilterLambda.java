/*
 * Wraps a collection as a one-argument function chosen by kind: kinds 0 and 1 test whether the
 * argument is in the collection, and any other kind trims the argument list down to the
 * collection's elements.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ContainsFilterLambda implements Function1 {
    public Collection collection;
    public final byte kind;

    public ContainsFilterLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Collection collection = this.collection;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(collection.contains(obj));
            case 1:
                return Boolean.valueOf(collection.contains(obj));
            default:
                // Returns whether the list changed, not a membership result.
                return Boolean.valueOf(((List) obj).retainAll(collection));
        }
    }
}
