/*
 * Value wrapper around one packed int. Equality and hash use only packedValue, and toString wraps
 * it as "PointerKeyboardModifiers(packedValue=...)".
 */
package unnamed;

public final class PointerKeyboardModifiers {
    /**
     * Mutable, so changing it after the object is put in a hash-based collection changes its hash.
     */
    public int packedValue;

    @Override
    public final boolean equals(Object o) {
        int value = this.packedValue;
        if (!(o instanceof PointerKeyboardModifiers)) {
            return false;
        } else {
            return value == ((PointerKeyboardModifiers) o).packedValue;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return PathUtils.formatInt(this.packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
