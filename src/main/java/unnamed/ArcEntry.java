/*
 * Mutable record of a key, a label, a float weight and an int value, with value-based equality, a
 * matching hash and a readable string form. Both equals and hashCode dereference key and label, so
 * these must be set before either is called.
 */
package unnamed;

public final class ArcEntry {

    public String key;
    public String label;
    public float weight;
    public int value;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ArcEntry)) {
                return false;
            }

            ArcEntry arcEntry = (ArcEntry) obj;
            // Float.compare treats two NaN weights as equal and treats 0.0f and -0.0f as
            // different, which plain == would not.
            if (!key.equals(arcEntry.key)
                    || !label.equals(arcEntry.label)
                    || Float.compare(weight, arcEntry.weight) != 0
                    || value != arcEntry.value) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = key.hashCode() * 31;
        hashCode = Format.combineStringHash(label, hashCode, 31);
        hashCode = PathUtils.mixHash(weight, hashCode, 31);
        return Integer.hashCode(value) + hashCode;
    }

    @Override
    public final String toString() {
        return PathUtils.builderOf("HaloArc(key=", key, ", label=", label, ", weight=")
                .append(weight)
                .append(", value=")
                .append(value)
                .append(")")
                .toString();
    }
}
