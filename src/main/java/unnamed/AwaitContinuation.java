/*
 * Continuation that resumes an awaiting caller and, when asked why it was cancelled, reports the
 * awaited job's own failure ahead of the parent's cancellation.
 */
package unnamed;

public final class AwaitContinuation extends ResumableContinuation {

    public DeferredBriefDto m_job;

    @Override
    public final Throwable getCancelCause(DeferredBriefDto parent) {
        Object state = this.m_job.getState();
        if (state instanceof CompletionState) {
            Throwable cause = ((CompletionState) state).getCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.getCancellationException();
    }

    @Override
    public final String name() {
        return "AwaitContinuation";
    }

    public AwaitContinuation(int mode, Continuation delegate) {
        super(mode, delegate);
    }
}
