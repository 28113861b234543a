/*
 * An AddRingResult carrying one kind string. It is compared and hashed by that string alone, null
 * included, so two instances with null kinds are equal, and it prints as Unexpected(kind=...).
 */
package unnamed;

public final class ErrorResult extends AddRingResult {
    public String kind;

    public ErrorResult() {
    }

    public ErrorResult(String kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        return java.util.Objects.equals(this.kind, errorResult.kind);
    }

    @Override
    public final int hashCode() {
        // Returns 0 if kind is null.
        return java.util.Objects.hashCode(this.kind);
    }

    @Override
    public final String toString() {
        return PathUtils.format("Unexpected(kind=", this.kind, ")");
    }
}
