/*
 * Wraps one value and gives equality, hashing and text based on that value alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable {
    public Object instance;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ConstantSupplier) {
            ConstantSupplier supplier = (ConstantSupplier) other;
            // Equality is delegated to EqualityUtils.equal on the two wrapped values, and only for
            // other ConstantSupplier objects.
            return EqualityUtils.equal(this.instance, supplier.instance);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so the hash follows Arrays.hashCode rules for that value.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        return PathUtils.concat("Suppliers.ofInstance(", this.instance.toString(), ")");
    }
}
