/*
 * Stores header names and values in one flat array, with the name at index 2k and its value at
 * 2k+1, and answers lookups, size, iteration and printing from that array. Lookup scans from the
 * end so that later duplicates shadow earlier ones. Equality and hashing compare the raw array in
 * order, so the same pairs in a different order or name case are not equal. EMPTY shares one
 * zero-length array.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable, MappedMarker {
    public static final ExtensionsAccessor Companion = new ExtensionsAccessor();
    public static final Headers EMPTY;
    public String[] pairs;

    static {
        String[] pairs = {};
        Headers headers = new Headers();
        headers.pairs = pairs;
        // Makes the pairs write visible before EMPTY publishes the instance.
        VarHandle.storeStoreFence();
        EMPTY = headers;
    }

    // Names sit at even indexes; the last matching name wins, compared case-insensitively.
    public final String get(String name) {
        String[] pairs = this.pairs;
        int i = pairs.length - 2;
        int last = ProgressionMath.lastElement(i, 0, -2);
        // The scan runs only when last <= i. It tests each name from pairs[i] downward in steps of
        // two and returns null once pairs[last] also misses.
        if (last <= i) {
            for (; !name.equalsIgnoreCase(pairs[i]); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return pairs[i + 1];
        }
        return null;
    }

    public Headers(String[] pairs) {
        super();
        this.pairs = pairs;
    }

    @Override
    public Iterator iterator() {
        int size = this.size();
        HeaderPair[] entries = new HeaderPair[size];
        for (int i = 0; i < size; i++) {
            String name = HeaderAccess.name(this, i);
            String value = HeaderAccess.value(this, i);
            entries[i] = new HeaderPair(name, value);
        }
        // Every pair is materialised into an array before iteration starts, so the cost is paid
        // when iterator() is called.
        return MathHelper.arrayIterator(entries);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(pairs);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = HeaderAccess.name(this, i);
            String value = HeaderAccess.value(this, i);
            builder.append(name).append(": ");
            // For sensitive names a fixed mask is printed in place of the value, so toString
            // output never contains those values.
            builder.append(Redaction.isSensitive(name) ? "\u2588\u2588" : value);
            builder.append("\n");
        }
        return builder.toString();
    }

    public final int size() {
        // An odd-length array leaves its last entry uncounted: five entries give a size of 2.
        return pairs.length / 2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Headers && Arrays.equals(pairs, ((Headers) obj).pairs);
    }

    /**
     * Leaves pairs null, so pairs must be assigned before any other method is called.
     */
    public Headers() {
        super();
    }
}
