/*
 * Modifier type whose shared node is one fixed empty node instance.
 */
package unnamed;

public final class ModifierHolder extends ModifierBase {
   public static final EmptyModifierNode emptyNode = new EmptyModifierNode((byte) 15);

   public ModifierHolder() {
      super(0);
   }
}
