/*
 * Decides whether a removal may proceed for a stored owner and position, delegating to the owner's
 * own check unless a guard case applies.
 */
package unnamed;

import java.util.ArrayList;

public final class RemovalCheck implements RemovalPredicate {

    public Tree owner;
    public int position;

    @Override
    public final boolean canRemove(ArrayList addedValues, ArrayList removedValues) {
        int cPos = this.position;
        Tree owner2 = this.owner;
        TreeNode treeNode = owner2.activeNode;
        // Refuses outright only when all three hold: an active node exists, the position is
        // negative, and that node's child reports an empty root.
        if (treeNode != null && cPos < 0 && treeNode.getChild().isEmptyRoot()) {
            return false;
        }

        return owner2.checkRemoval(addedValues, removedValues, cPos,
                1);
    }
}
