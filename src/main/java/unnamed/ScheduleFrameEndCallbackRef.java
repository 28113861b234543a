/*
 * Adapter bound to FrameCallbackHost.scheduleFrameEndCallback on its target. Equality and hashing
 * both go through a freshly built FunctionReference, so two adapters are equal exactly when their
 * delegates are.
 */
package unnamed;

public final class ScheduleFrameEndCallbackRef implements FrameEndScheduler, FunctionAdapter {
    public FrameCallbackHost target;

    @Override
    public final FunctionHandle getFunctionDelegate() {
        // A new reference is built on every call; arity 1 matches the single callback parameter in
        // the signature.
        return new FunctionReference(1, target, FrameCallbackHost.class, "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
                0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FrameEndScheduler && other instanceof FunctionAdapter) {
            return getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
