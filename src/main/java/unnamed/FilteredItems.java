/*
 * Collects the ids of items under a root that the predicate accepts into an IdSet sized to the
 * subtree, keeping the root's owner.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final ItemOwner owner;
    public final IdSet matches;

public FilteredItems(Item root, IdFilter predicate) {

    super();
    this.owner = root.owner;
    List subtree = Item.collect(4, root);
    this.matches = new IdSet(subtree.size());
    int n = subtree.size();
    for (int i = 0; i < n; ++i) {
        Item item = (Item) subtree.get(i);
        if (predicate.accepts(item.id)) {
            this.matches.add(item.id);
        }
    }
}
}
