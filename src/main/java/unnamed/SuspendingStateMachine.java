/*
 * A BaseSuspension that also serves as DeferredBriefs: the constructor passes modifierChain and
 * active straight to BaseSuspension, and execute returns whatever awaitInternal gives for the
 * InsightsLoadCoroutine.
 */
package unnamed;

public final class SuspendingStateMachine extends BaseSuspension implements DeferredBriefs {
    public SuspendingStateMachine(final ModifierChain modifierChain, final boolean active) {
        super(modifierChain, active);
    }

    @Override
    public final Object execute(final InsightsLoadCoroutine insightsLoadCoroutine) {
        final Object result = awaitInternal(insightsLoadCoroutine);
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
