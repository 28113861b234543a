/*
 * Exposes context as a coroutine context; close hands it to UiHelpersKt.cancelJob with null.
 */
package unnamed;

public final class CoroutineScopeCloser implements AutoCloseable, j60 {
   public ModifierChain context;

   @Override
   public final void close() {
      UiHelpersKt.cancelJob(this.context, null);
   }

   @Override
   public ModifierChain getCoroutineContext() {
      return this.context;
   }
}
