/*
 * Completion handler that decides when the parent may finish. It looks for the next child after
 * the one that completed and waits on it. If none can be waited on, it closes the child list with
 * 2 and searches once more. Only when that second search also fails does the parent finalize its
 * state and run afterCompletion.
 */
package unnamed;

public final class CancellableResumeHandler extends CompletionNode {
    public DeferredBriefDto parent;
    public FinishingState state;
    public LiveModeController child;
    public Object proposedUpdate;

    @Override
    public final boolean isOnCancelling() {
        // Returning false means the handler is not run on the cancelling transition, only on final
        // completion.
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        DeferredBriefDto parent = this.parent;
        FinishingState state = this.state;
        LiveModeController child = this.child;
        Object proposedUpdate = this.proposedUpdate;
        LiveModeController next = DeferredBriefDto.nextChild(child);
        if (next == null || !parent.tryWaitForChild(state, next, proposedUpdate)) {
            state.list.close(2);
            LiveModeController retry = DeferredBriefDto.nextChild(child);
            if (retry == null || !parent.tryWaitForChild(state, retry, proposedUpdate)) {
                parent.afterCompletion(parent.finalizeState(state, proposedUpdate));
                return;
            }
        }
    }
}
