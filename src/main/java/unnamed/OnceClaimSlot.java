/*
 * Resolver that lets only one owner claim it at a time. matches succeeds only while claimed is
 * null and then sets it to FlowHelper.NONE. resolve clears the claim and returns the empty array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceClaimSlot extends Resolver {
    public AtomicReference claimed;

    @Override
    public final boolean matches(SlotOwner owner) {
        // The cast throws ClassCastException for an owner that is not an rc3.
        rc3 flow = (rc3) owner;
        AtomicReference atom = this.claimed;
        if (atom.get() != null) {
            return false;
        }
        atom.set(FlowHelper.NONE);
        return true;
    }

    @Override
    public final w40[] resolve(SlotOwner owner) {
        rc3 flow = (rc3) owner;
        this.claimed.set(null);
        return EmptyStack.EMPTY;
    }
}
