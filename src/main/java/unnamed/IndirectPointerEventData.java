/*
 * Wraps one packed long; equality and hashing use only that long, and the text form is produced by
 * Format.format with a fixed prefix and suffix.
 */
package unnamed;

public final class IndirectPointerEventData {

    public static final PointerIdCompanion Companion = new PointerIdCompanion();

    public long packedValue;

    @Override
    public final boolean equals(Object other) {
        long j = this.packedValue;
        // Any non-IndirectPointerEventData argument, including null, makes instanceof false, so
        // equals returns false.
        return (other instanceof IndirectPointerEventData)
                && j == ((IndirectPointerEventData) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return Format.format(this.packedValue, "IndirectPointerEventData(packedValue=",
                ")");
    }

}
