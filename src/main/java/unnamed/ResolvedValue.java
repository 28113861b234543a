/*
 * A ListNode that reports a settled NodeState: never pending, always resolved, and returning
 * itself as its resolved form.
 */
package unnamed;

public final class ResolvedValue extends ListNode implements NodeState {
    @Override
    public final boolean isPending() {
        return false;
    }

    @Override
    public final boolean isResolved() {
        return true;
    }

    @Override
    public final ResolvedValue asResolved() {
        return this;
    }

    @Override
    public final String toString() {
        // Text comes unchanged from ListNode's toString.
        return super.toString();
    }
}
