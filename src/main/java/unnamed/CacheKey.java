/*
 * Key whose equality and hash use only style, family and variationSettings; weight is carried but
 * plays no part in either.
 */
package unnamed;

public final class CacheKey {
    public String variationSettings;
    public int weight;
    public xf family;
    public Payload style;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj != this) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey other = (CacheKey) obj;
            // Fields are compared with CacheChecks.w, and any mismatch gives false. The same
            // instance skips these checks.
            if (!CacheChecks.w(this.style, other.style) ||
                    !CacheChecks.w(this.family, other.family) ||
                    !CacheChecks.w(this.variationSettings, other.variationSettings)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.style, this.family, this.variationSettings);
    }
}
