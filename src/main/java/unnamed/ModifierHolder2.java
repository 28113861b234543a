/*
 * Mutable holder for one um2 modifier, plus a shared HolderFactory.
 */
package unnamed;

public final class ModifierHolder2 {
    public static final HolderFactory Companion = new HolderFactory();
    public um2 modifier;
}
