/*
 * Single-method interface that maps one PlacedItem to another.
 */
package unnamed;

public interface Transformer {
    PlacedItem transform(PlacedItem placeable);
}
