/*
 * Computes the insets this node consumes from the insets it receives, and pushes the result down
 * to descendant nodes of the same provider key. On attach it registers itself under that key and
 * then runs updateConsumedInsets. updateConsumedInsets calls the abstract consumeInsets and then
 * propagates. Propagation walks descendants depth-first with an explicit stack. Each matching
 * provider whose insets differ is given the new value and recomputes. That recomputation
 * propagates further from it, so the current walk skips that provider's subtree.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ConsumedInsetsModifierNode extends ComposeViewRef implements ConsumedInsetsProvider {
    /**
     * Insets received from the nearest ancestor provider. They start at INITIAL_INSETS and are
     * overwritten by an ancestor's propagation.
     */
    public Insets2 insets = CommonUtils.INITIAL_INSETS;
    /**
     * What this node hands down to descendants. It is the consumeInsets result, or the incoming
     * insets after onReset.
     */
    public Insets2 consumedInsets = CommonUtils.INITIAL_INSETS;

    @Override
    public void onAttach() {
        // The dispatcher of kind 4 targets this node. The store-store fence keeps the target write
        // ordered before the dispatcher is handed to register.
        ActionDispatcher dispatcher = new ActionDispatcher((byte) 4);
        dispatcher.target = this;
        VarHandle.storeStoreFence();
        NodeRegistry.register(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", dispatcher);
        // Runs right after registration so that descendants receive values as soon as this node
        // attaches.
        updateConsumedInsets();
    }

    @Override
    public void onReset() {
        // After a reset, descendants get this node's incoming insets unchanged instead of the
        // result of consumeInsets.
        this.consumedInsets = this.insets;
        propagateConsumedInsets();
    }

    @Override
    public final void resetInsets() {
        // Clears only the incoming insets. consumedInsets and the descendants keep their values
        // until the next update or reset.
        this.insets = CommonUtils.INITIAL_INSETS;
    }

    public void updateConsumedInsets() {
        this.consumedInsets = consumeInsets(this.insets);
        propagateConsumedInsets();
    }

    public abstract Insets2 consumeInsets(Insets2 insets);

    // Hands consumedInsets down to descendant nodes registered under the same key.
    public final void propagateConsumedInsets() {
        // Propagation requires an attached node; otherwise the failure goes through
        // Preconditions.fail.
        if (!this.node.isAttached) {
            Preconditions.fail("visitSubtreeIf called on an unattached node");
        }
        // Work stack of nodes still to visit, with an initial capacity of 16.
        NodeArray stack = new NodeArray(new ComposeViewRef[16]);
        ComposeViewRef node = this.node;
        ComposeViewRef child = node.child;
        // With no direct child node, the stack is seeded with this node's children through
        // addChildren; otherwise with the head of the child chain.
        if (child == null) {
            ComposeUtils.addChildren(stack, node);
        } else {
            stack.add(child);
        }
        outer:
        while (true) {
            int size = stack.size;
            if (size == 0) {
                return;
            }
            size--;
            ComposeViewRef current = (ComposeViewRef) stack.removeAt(size);
            // aggregateChildKindSet has the 0x40000 kind bit only if some node in the chain below
            // current carries it, so chains without it are passed over quickly.
            if ((current.aggregateChildKindSet & 0x40000) != 0) {
                // Walks down current's child chain and stops at the first detached entry.
                for (ComposeViewRef entry = current; entry != null && entry.isAttached; entry = entry.child) {
                    if ((entry.kindSet & 0x40000) != 0) {
                        ComposeViewRef candidate = entry;
                        NodeArray pending = null;
                        while (candidate != null) {
                            if (candidate instanceof ConsumedInsetsProvider) {
                                ConsumedInsetsProvider provider = (ConsumedInsetsProvider) candidate;
                                TraversalResult result;
                                // Only providers with exactly this key receive the insets; other
                                // providers are passed over and the walk goes on.
                                if ("androidx.compose.foundation.layout.ConsumedInsetsProvider".equals(provider.getProviderKey())) {
                                    ConsumedInsetsModifierNode target = (ConsumedInsetsModifierNode) provider;
                                    Insets2 inherited = this.consumedInsets;
                                    // The update runs only when the value differs, so unchanged
                                    // descendants do not re-run consumeInsets or re-propagate. A
                                    // changed target then propagates through its own subtree.
                                    if (!CommonUtils.areEqual(target.insets, inherited)) {
                                        target.insets = inherited;
                                        target.updateConsumedInsets();
                                    }
                                    TraversalResult defaultResult = TraversalResult.ContinueTraversal;
                                    result = TraversalResult.SkipSubtreeAndContinueTraversal;
                                } else {
                                    result = TraversalResult.ContinueTraversal;
                                }
                                if (result == TraversalResult.CancelTraversal) {
                                    return;
                                }
                                // Skipping jumps to the next stack entry without calling
                                // addChildren for current, so the updated provider's subtree is
                                // not walked twice.
                                if (result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((candidate.kindSet & 0x40000) != 0 && (candidate instanceof ParentNode)) {
                                int count = 0;
                                for (ComposeViewRef delegateNode = ((ParentNode) candidate).delegate; delegateNode != null; delegateNode = delegateNode.child) {
                                    if ((delegateNode.kindSet & 0x40000) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegateNode;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeArray(new ComposeViewRef[16]);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegateNode);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate, or null when none remain, which
                            // ends the inner loop.
                            candidate = ComposeUtils.popOrNull(pending);
                        }
                    }
                }
            }
            // Reached only when no skip occurred, so the children of current are queued for later
            // visits.
            ComposeUtils.addChildren(stack, current);
        }
    }

    @Override
    public final Object getProviderKey() {
        // Must match the key passed to register and the key checked during propagation.
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
