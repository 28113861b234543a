/*
 * A Continuation2 subtype that only forwards its continuation and modifier chain to the
 * superclass.
 */
package unnamed;

public final class ChildContinuation extends Continuation2 {
    public ChildContinuation(Continuation continuation, ModifierChain modifierChain) {
        super(continuation, modifierChain);
    }
}
