/*
 * Pointer-input modifier that sends every pointer event to onEvent. isEnabled and onEvent can be
 * reassigned after construction, but isSticky is fixed for the node's life.
 */
package unnamed;

public final class PointerInputNode extends ComposeViewRef implements PointerInputModifier {
   public boolean isEnabled;
   public final boolean isSticky;
   public UnaryCallback onEvent;

   public PointerInputNode(boolean isEnabled, boolean isSticky, UnaryCallback onEvent) {
      this.isEnabled = isEnabled;
      this.isSticky = isSticky;
      this.onEvent = onEvent;
   }

   @Override
   public final void onPointerEvent(PointerEvent event) {
      // Passes the event through unchanged, with no filtering and no check of isEnabled here.
      this.onEvent.invoke(event);
   }

   @Override
   public final boolean isSticky() {
      return this.isSticky;
   }

   @Override
   public final boolean isEnabled() {
      return this.isEnabled;
   }
}
