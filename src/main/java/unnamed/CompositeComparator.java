/*
 * Comparator whose behaviour is chosen by kind. Each kind first asks fallback and only breaks ties
 * itself: by a menu item's description, an ArcEntry key, a SemanticNode's layout coordinates, or
 * its id. fallback must be set before compare is called and must have the type the kind casts it
 * to. Otherwise a NullPointerException or ClassCastException follows.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {

    public final byte kind;
    public Comparator fallback;

    public CompositeComparator(byte b) {
        this.kind = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Comparator comparator = fallback;
                int compare = ((EventComparator) comparator).compare(obj, obj2);
                if (compare == 0) {
                    Comparable description =
                            (Comparable) ((MenuItemSpec) obj).getDescription();
                    Object description2 = ((MenuItemSpec) obj2).getDescription();
                    return description.compareTo(description2);
                }
                return compare;
            case 1:
                Comparator comparator2 = fallback;
                int compare2 = ((EventComparator) comparator2).compare(obj, obj2);
                if (compare2 == 0) {
                    return ((Comparable) ((ArcEntry) obj).key)
                            .compareTo(((ArcEntry) obj2).key);
                }
                return compare2;
            case 2:
                Comparator comparator3 = fallback;
                int compare3 = comparator3.compare(obj, obj2);
                if (compare3 != 0) {
                    return compare3;
                }
                SemanticNode node = (SemanticNode) obj;
                LayoutNode layoutNode = node.layoutNode;
                LayoutNode layoutNode2 = ((SemanticNode) obj2).layoutNode;
                // Kind 2 breaks ties on the layout node's y first, and on v only when the y values
                // are equal.
                if (layoutNode.y() == layoutNode2.y()) {
                    return Intrinsics.compare(layoutNode.v(), layoutNode2.v());
                }
                return Float.compare(layoutNode.y(), layoutNode2.y());
            // Every kind other than 0, 1 and 2 lands here. LayoutTreeOrdering builds kind 3 over a
            // kind-2 comparator, so its ties end on node id.
            default:
                Comparator comparator4 = fallback;
                int compare4 = ((CompositeComparator) comparator4).compare(obj, obj2);
                if (compare4 == 0) {
                    Comparable id = (Comparable) Integer.valueOf(((SemanticNode) obj).id);
                    Object otherId = Integer.valueOf(((SemanticNode) obj2).id);
                    return id.compareTo(otherId);
                }
                return compare4;
        }
    }
}
