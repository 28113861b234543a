/*
 * Status value carrying an int code; two instances are equal exactly when their codes match, and
 * hashCode and toString come from that code alone.
 */
package unnamed;

public final class RefusedState extends BaseStatus {
    public int status;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefusedState)) {
            return false;
        }
        return this.status == ((RefusedState) obj).status;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.status);
    }

    @Override
    public final String toString() {
        return PathUtils.describe(this.status, "Refused(status=", ")");
    }
}
