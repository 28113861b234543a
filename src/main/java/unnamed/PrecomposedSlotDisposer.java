/*
 * Disposes the precomposed node stored under slotId, if there is one. Precomposed nodes sit at the
 * end of the root's children. The node must lie in that range; it is then moved to just before the
 * already-disposed tail, the counts are updated and the children are trimmed at that index.
 * Whether or not a node was found, a key listed in reusableSlots also triggers LayoutNode.W on the
 * root.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class PrecomposedSlotDisposer implements Disposable {
    public PrecomposeState state;
    public Object slotId;

    @Override
    public void dispose() {
        PrecomposeState container = this.state;
        Object key = this.slotId;
        LayoutNode parent = container.root;
        container.ensureComposed();
        LayoutNode target = (LayoutNode) container.precomposedNodes.get(key);
        if (target != null) {
            if (container.precomposedCount <= 0) {
                Preconditions.fail("No pre-composed items to dispose");
            }
            NodeChildrenHolder childrenHolder = (NodeChildrenHolder) parent.m();
            NodeArray children = (NodeArray) childrenHolder.nodes;
            int remaining = children.indexOf(target);
            NodeChildrenHolder childrenHolder2 = (NodeChildrenHolder) parent.m();
            NodeArray children2 = (NodeArray) childrenHolder2.nodes;
            int total = children2.size;
            int precomposed = container.precomposedCount;

            // Precomposed items occupy the last precomposedCount children, so a valid index is at
            // least total - precomposedCount. With 10 children and 3 precomposed, only indexes 7
            // to 9 pass.
            int allowed = total - precomposed;
            if (remaining < allowed) {
                Preconditions.fail("Item is not in pre-composed item range");
            }
            container.disposedCount++;
            container.precomposedCount--;
            Object slotData = container.slots.get(target);
            PrecomposedSlot slot = (PrecomposedSlot) slotData;
            NodeChildrenHolder tail = (NodeChildrenHolder) parent.m();
            NodeArray tailChildren = (NodeArray) tail.nodes;
            int tailSize = tailChildren.size;
            int shift = container.precomposedCount;
            // tailIndex is taken after the counts change. With 10 children, precomposed going from
            // 3 to 2 and disposed from 0 to 1, it is 10-2-1 = 7.
            int tailIndex = tailSize - shift - container.disposedCount;
            container.move(remaining, tailIndex);
            container.trim(tailIndex);
        }

        boolean hasReusable = container.reusableSlots.contains(key);
        if (hasReusable) {
            LayoutNode.W(parent, true, 6);
        }
    }
}
