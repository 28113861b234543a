/*
 * A BaseModifier subtype that adds no fields or behavior of its own.
 */
package unnamed;

public final class EmptyModifier extends BaseModifier {
}
