/*
 * Completes at most once by a compare-and-set from null, storing NULL_SENTINEL in place of a null
 * value; only the call that wins notifies and returns true.
 */
package unnamed;

public final class CompletableValue extends FutureBase {
    public final boolean complete(Object value) {
        if (ATOMIC_OPS.compareAndSetValue(this, null, value == null ? NULL_SENTINEL : value)) {
            notifyCompletion(this);
            return true;
        }
        return false;
    }

    @Override
    public final boolean fail(Throwable cause) {
        throw null;
    }
}
