/*
 * Disposal handle whose dispose only dereferences owner, throwing if it is null.
 */
package unnamed;

public final class ItemDisposer implements DisposeHandle {
   public DisposableScope owner;

   @Override
   public final void dispose() {
      this.owner.getClass();
   }
}
