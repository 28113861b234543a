/*
 * Wrapper around a rings list whose equality, hash and text all delegate to that list, so two
 * Rings with equal lists are equal.
 */
package unnamed;

import java.util.List;

public final class Rings extends RingSerial {
    public List rings;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Rings)) {
                return false;
            } else {
                Rings rings1 = (Rings) obj;
                // rings must not be null here, or equals throws a NullPointerException.
                if (!this.rings.equals(rings1.rings)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rings.hashCode();
    }

    @Override
    public final String toString() {
        return "Rings(rings=" + this.rings + ")";
    }
}
