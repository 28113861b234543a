/*
 * Coroutine wrapper that keeps a saved context and its old value in a thread local. On resumption
 * it restores them, then resumes its delegate under the delegate's own context and undoes that
 * switch afterwards. setThreadContext fills contextHolder, and restoreThreadContext consumes it.
 * threadLocalIsSet keeps restoreThreadContext from reading the thread local before anything was
 * ever stored.
 */
package unnamed;

public final class ThreadContextCoroutine extends ScopedCoroutine {
   public ThreadLocal contextHolder = new ThreadLocal();
   private volatile boolean threadLocalIsSet;

   public ThreadContextCoroutine(Continuation delegate, ModifierChain context) {
      super(delegate, context);
   }

   @Override
   public final void afterResume() {
      this.restoreThreadContext();
   }

   /**
    * Always clears the thread local. Returns false only when a context was once stored and the
    * thread local is already empty on this thread.
    */
   public final boolean hasNoThreadContext() {
      boolean cleared;
      if (this.threadLocalIsSet && this.contextHolder.get() == null) {
         cleared = true;
      } else {
         cleared = false;
      }

      this.contextHolder.remove();
      return cleared ^ true;
   }

   public final void restoreThreadContext() {
      if (this.threadLocalIsSet) {
         Pair saved = (Pair)this.contextHolder.get();
         if (saved != null) {
            CloseSuppressor.restoreContext((ModifierChain)saved.first, saved.second);
         }

         this.contextHolder.remove();
      }

   }

   public final void setThreadContext(ModifierChain context, Object oldValue) {
      this.threadLocalIsSet = true;
      this.contextHolder.set(new Pair(context, oldValue));
   }

   @Override
   public final void resumeWith(Object state) {
      this.restoreThreadContext();
      Object result = ResultUtils.recoverResult(state);
      Continuation delegate = this.delegate;
      ModifierChain context = delegate.getContext();
      ThreadContextCoroutine undispatched = null;
      Object oldValue = CloseSuppressor.updateContext(context, null);
      // When updating the context yields NO_ELEMENTS, no undispatched coroutine is looked up and
      // the old context is restored directly after resuming.
      if (oldValue != CloseSuppressor.NO_ELEMENTS) {
         undispatched = Collections2.findUndispatched(delegate, context, oldValue);
      }

      try {
         delegate.resumeWith(result);
      } catch (Throwable e) {
         if (undispatched == null || undispatched.hasNoThreadContext()) {
            CloseSuppressor.restoreContext(context, oldValue);
         }

         throw e;
      }

      // Restoring is left out only when an undispatched coroutine exists and reports false.
      if (undispatched != null && !undispatched.hasNoThreadContext()) {
         return;
      }

      CloseSuppressor.restoreContext(context, oldValue);
   }
}
