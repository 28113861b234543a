/*
 * StateNode subclass that carries one mutable PointerEvent.
 */
package unnamed;

public final class StateHolder2 extends StateNode {
    public PointerEvent state;
}
