/*
 * Holds spec inputs and state. getCurrentSpec returns the Spec stored in the current state's
 * entry, or null when there is no state.
 */
package unnamed;

import java.util.List;

public final class SpecHolder extends SpecBase {
   public List items;
   public SpecContext context;
   public SpecState state;
   public SpecSource source;
   public SpecStateHolder stateHolder;

   public final Spec getCurrentSpec() {
      SpecState current;
      // state is typed SpecState, so this test fails only when state is null.
      if (this.state instanceof SpecState) {
         current = this.state;
      } else {
         current = null;
      }

      if (current != null) {
         return (Spec)current.entry.value;
      } else {
         return null;
      }
   }
}
