/*
 * A failed install result holding the installer's reason and whether the user cancelled. Two
 * results are equal only when both fields match, and the hash combines the same two fields.
 */
package unnamed;

public final class InstallFailed implements OperationResult {
    public String reason;

    public boolean cancelled;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Both equals and hashCode call methods on reason, so it must be set before either is
        // used.
        if (o instanceof InstallFailed) {
            InstallFailed other = (InstallFailed) o;
            if (reason.equals(other.reason) && cancelled == other.cancelled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = reason.hashCode() * 31;
        return Boolean.hashCode(cancelled) + i;
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + reason + ", cancelled=" + cancelled + ")";
    }
}
