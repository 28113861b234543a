/*
 * Orders semantic nodes for traversal. collectMatching walks the tree depth first and collects
 * nodes that pass the filters; each traversal group's subtree is sorted separately by a recursive
 * flattenAndSort call and stored by node id. flattenAndSort then groups the collected nodes into
 * rows by vertical overlap. It sorts the rows by top and each row with a direction-dependent
 * comparator, applies one more sort, and finally splices each group's sorted list in right after
 * its group node.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class LayoutTreeOrdering {

    /**
     * One comparator per direction, with index 0 for right-to-left. Each asks an EventComparator
     * first, then breaks ties on the layout node's y, then v, then node id.
     */
    public static final Comparator[] comparatorsByDirection;
    public static final TraversalPolicy defaultPolicy;

    public static final void collectMatching(
            SemanticNode node,
            ArrayList result,
            UnaryFunction include,
            UnaryFunction enter,
            IntObjectMap groupedChildren) {
        Object obj;

        SemanticsConfig config = node.config;
        SemanticsKey traversalGroup = SemanticsKeys.traversalGroup;

        // A missing traversalGroup entry counts as false; a value that is not a Boolean would fail
        // the cast.
        Object value = config.entries.get(traversalGroup);
        if (value == null) {
            obj = Boolean.FALSE;
        } else {
            obj = value;
        }

        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Group nodes skip the enter check but still need include to pass.
        if ((booleanValue || ((Boolean) enter.invoke(node)).booleanValue())
                && ((Boolean) include.invoke(node)).booleanValue()) {
            result.add(node);
        }

        if (booleanValue) {
            // A traversal group is ordered on its own and spliced in later
            groupedChildren.put(
                    node.id,
                    flattenAndSort(node, include, enter, SemanticNode.children(7, node)));
            return;
        }

        List children = SemanticNode.children(7, node);
        int size = children.size();

        for (int i2 = 0; i2 < size; i2++) {
            collectMatching((SemanticNode) children.get(i2), result, include, enter, groupedChildren);
        }
    }

    static {
        Comparator[] comparatorArr = new Comparator[2];

        for (int i = 0; i < 2; i++) {
            Comparator comparator = i == 0 ? EventComparator.rightToLeft : EventComparator.leftToRight;

            LayoutNode.Companion.getClass();
            CompositeComparator compositeComparator = new CompositeComparator((byte) 2);
            compositeComparator.fallback = comparator;
            // The fence orders the fallback write before the comparator is stored where it can be
            // read.
            VarHandle.storeStoreFence();

            CompositeComparator compositeComparator2 =
                    new CompositeComparator((byte) 3);
            compositeComparator2.fallback = compositeComparator;
            VarHandle.storeStoreFence();

            comparatorArr[i] = compositeComparator2;
        }

        comparatorsByDirection = comparatorArr;
        defaultPolicy = new TraversalPolicy((byte) 7);
    }

    public static final ArrayList flattenAndSort(
            SemanticNode root,
            UnaryFunction include,
            UnaryFunction filter,
            List rootNodes) {
        IntObjectMap emptyMap = IntMaps.EMPTY;
        IntObjectMap groupedCache =
                new IntObjectMap();

        ArrayList traversalOrder = new ArrayList<>();
        int size = rootNodes.size();

        for (int i = 0; i < size; i++) {
            collectMatching((SemanticNode) rootNodes.get(i), traversalOrder, include, filter, groupedCache);
        }

        Direction direction = root.layoutNode.G;
        Direction direction2 = Direction.Rtl;
        int isSame = direction == direction2 ? 1 : 0;

        ArrayList rows = new ArrayList<>(traversalOrder.size() / 2);

        if (!traversalOrder.isEmpty()) {
            int rowStart = 0;
            int rowEnd = traversalOrder.size() - 1;

            while (true) {
                SemanticNode node = (SemanticNode) traversalOrder.get(rowStart);
                boolean inserted = false;

                // The first node always opens a new row. Later nodes are checked against every
                // existing row in order and join the first one they overlap.
                if (rowStart != 0) {
                    float anchorTop = node.bounds().top;
                    float anchorBottom = node.bounds().bottom;
                    // True for a node with zero or negative height, which then never joins an
                    // existing row.
                    boolean columnMajor = anchorTop >= anchorBottom;

                    int lastIndex = rows.size() - 1;
                    int index = 0;

                    if (lastIndex >= 0) {
                        while (true) {
                            Pair existing = (Pair) rows.get(index);
                            AnchorRange existingRange = (AnchorRange) existing.first;
                            float existingTop = existingRange.top;
                            float existingBottom = existingRange.bottom;

                            boolean existingColumnMajor = existingTop >= existingBottom;

                            // Nodes whose vertical extents overlap share a row
                            if (!columnMajor && !existingColumnMajor) {
                                float maxTop = Math.max(anchorTop, existingTop);
                                float minBottom = Math.min(anchorBottom, existingBottom);

                                // Overlap must be strict, so nodes that only touch edges start
                                // separate rows. Example: a row spanning 0..50 and a node spanning
                                // 20..70 give maxTop 20 < minBottom 50. The row's range then
                                // narrows to 20..50, and later nodes must overlap that narrower
                                // range.
                                if (maxTop < minBottom) {
                                    float mergedLeft = Math.max(existingRange.left, 0.0f);
                                    float mergedTop = Math.max(existingRange.top, anchorTop);
                                    float mergedRight = Math.min(existingRange.right, Float.POSITIVE_INFINITY);
                                    float mergedBottom = Math.min(existingBottom, anchorBottom);

                                    Pair mergedEntry = new Pair(
                                            new AnchorRange(
                                                    mergedLeft,
                                                    mergedTop,
                                                    mergedRight,
                                                    mergedBottom),
                                            ((Pair) rows.get(index)).second);
                                    rows.set(index, mergedEntry);
                                    ((List) ((Pair) rows.get(index)).second).add(node);
                                    inserted = true;
                                    break;
                                }
                            }

                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }

                // A node that overlaps no row opens its own row, using its own bounds as the row
                // range.
                if (!inserted) {
                    AnchorRange anchorRange2 = node.bounds();
                    rows.add(new Pair(anchorRange2, Collections2.mutableListOf(new SemanticNode[]{node})));
                }

                if (rowStart == rowEnd) {
                    break;
                }
                rowStart++;
            }
        }

        ListSorting.sortWith(rows, EventComparator.byRowTop);
        ArrayList ordered = new ArrayList<>();

        // An Rtl root gives isSame 1 and index 0, the right-to-left comparator; any other
        // direction gives index 1.
        int comparatorIndex = isSame == 0 ? 1 : 0;
        Comparator comparator = comparatorsByDirection[comparatorIndex];

        int rowCount = rows.size();

        // Each row is sorted with the direction comparator and appended whole, so the rows stay in
        // byRowTop order.
        for (int i = 0; i < rowCount; i++) {
            List rowNodes = (List) ((Pair) rows.get(i)).second;
            ListSorting.sortWith(rowNodes, comparator);
            ordered.addAll(rowNodes);
        }

        MultiComparator orderComparator = new MultiComparator((byte) 5);
        VarHandle.storeStoreFence();
        ListSorting.sortWith(ordered, orderComparator);

        int index = 0;

        // The list grows while groups are spliced in, so its size is read each pass
        while (index <= ordered.size() - 1) {
            SemanticNode currentNode = (SemanticNode) ordered.get(index);
            // Only nodes that were traversal groups have an entry in groupedCache.
            List children = (List) groupedCache.get(currentNode.id);

            if (children != null) {
                // A group node that fails filter is removed, but its sorted contents still go in
                // at its place. Example: [A, G, B] with G's group [x, y] becomes [A, G, x, y, B]
                // with index ending on B at 4. If filter rejects G, it becomes [A, x, y, B] with
                // index 3.
                boolean shouldKeep = (Boolean) filter.invoke(ordered.get(index));
                if (!shouldKeep) {
                    ordered.remove(index);
                } else {
                    index++;
                }

                ordered.addAll(index, children);
                // Skipping past the inserted nodes keeps them from being looked up again; nested
                // groups inside them were already spliced by the recursive call.
                index += children.size();
            } else {
                index++;
            }
        }

        return ordered;
    }
}
