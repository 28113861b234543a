/*
 * Creates a ViewNode that carries a callback, and updates that callback in place when the node is
 * reused, so the node never needs to be rebuilt for a new callback. Equality compares callback
 * identity, while hashing calls callback.hashCode(), so callback must be set before hashing.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class NodeProvider extends ModifierNode {
    public NodeCallback callback;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NodeProvider) && this.callback == ((NodeProvider) obj).callback);
    }

    @Override
    public final ComposeViewRef create() {
        NodeCallback function1 = this.callback;
        ViewNode node = new ViewNode();
        node.callback = function1;
        DispatchLambda dispatchLambda = new DispatchLambda((byte) 6);
        dispatchLambda.target = node;
        // Orders the writes to node and dispatchLambda before they are handed on through the
        // children.
        VarHandle.storeStoreFence();
        NodeChildren children = new NodeChildren();
        children.tag = dispatchLambda;
        node.setChildren(children);
        return node;
    }

    @Override
    public final void update(ComposeViewRef node) {
        ((ViewNode) node).callback = callback;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    public NodeProvider() {}
}
