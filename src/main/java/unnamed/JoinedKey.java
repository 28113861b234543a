/*
 * Immutable pair key of an Integer and any object; two keys are equal when both parts are equal.
 */
package unnamed;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    /**
     * left must not be null, because equals and hashCode call its methods.
     */
    public JoinedKey(Integer obj, Object obj2) {
        this.left = obj;
        this.right = obj2;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof JoinedKey)) {
                return false;
            }
            JoinedKey other = (JoinedKey) obj;
            if (!this.left.equals(other.left) || !Intrinsics.areEqual(this.right, other.right)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hash = (this.left.hashCode() * 31) + 0;
        Object obj = this.right;
        // An enum right adds its ordinal instead of the identity-based Enum hashCode, so hashes
        // match across runs, and a null right adds 0. Example: left 2 with a right at ordinal 1
        // gives 2*31+1 = 63.
        return hash + (obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0);
    }

    public String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
