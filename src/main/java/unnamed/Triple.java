/*
 * Holds three values, any of which may be null. Equality checks the three slots in order with
 * oh1.k, the hash combines the slot hashes, and toString prints them in parentheses.
 */
package unnamed;

import java.io.Serializable;

/**
 * Container class for three items.
 */
public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Triple)) {
            return false;
        }
        final Triple triple = (Triple) o;
        return oh1.k(this.first, triple.first) && oh1.k(this.second, triple.second) && oh1.k(this.third, triple.third);
    }

    public final int hashCode() {
        final Object first = this.first;
        int hashCode;
        if (first == null) {
            hashCode = 0;
        } else {
            hashCode = first.hashCode();
        }
        final Object second = this.second;
        int hashCode2;
        if (second == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = second.hashCode();
        }
        final Object third = this.third;
        int hashCode3;
        if (third == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = third.hashCode();
        }
        // A null slot counts as 0. For example, hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 =
        // 1026. Values print as, for example, "(a, null, 3)".
        return (hashCode * 31 + hashCode2) * 31 + hashCode3;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
