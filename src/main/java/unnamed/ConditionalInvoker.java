/*
 * Computes one of two values from the TransitionState in the state field, chosen by the kind byte:
 * kind 0 reports whether the transition is still active, and any other kind returns its total
 * duration.
 */
package unnamed;

public final class ConditionalInvoker implements Function0 {
    public TransitionState state;
    public final byte kind;

    public ConditionalInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        TransitionState state = this.state;
        switch (kind) {
            case 0:
                // Active means the target differs from the current state, a start time is recorded
                // (not Long.MIN_VALUE), or the animationsFinished flag is true.
                return !ValueUtils.areEqual(state.targetState.getValue(), state.getCurrentState())
                        || state.startTimeNanos.getLongValue() != Long.MIN_VALUE
                        || (Boolean) state.animationsFinished.getValue();
            default:
                return state.computeTotalDuration();
        }
    }
}
