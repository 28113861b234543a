/*
 * Immutable pair of two possibly null objects, with null-aware hashing.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean matches(Object firstValue, Object secondValue) {
        // Calls equals on the arguments, so firstValue and secondValue must be non-null, while the
        // stored fields may be null.
        return firstValue.equals(first) && secondValue.equals(second);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectPair) {
            ObjectPair pair = (ObjectPair) o;
            Object otherFirst = pair.first;
            if (oh1.k(this.first, otherFirst) && oh1.k(second, pair.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // Null components hash as 0; e.g. a first with hash 3 and a null second give 93.
        int hash = (first != null ? first.hashCode() : 0) * 31;
        Object second = this.second;
        return hash + (second != null ? second.hashCode() : 0);
    }
}
