package unnamed;

/**
 * @see LiveModeController#exchange
 */
public final class UpdateContinuation extends x40 {

    public final LiveModeController owner;
    public yy0 callback;
    public Object result;
    public short step;
    public int label;

    public UpdateContinuation(final LiveModeController owner, final x40 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption, so exchange continues from this saved state instead of
        // starting over. Its other arguments are placeholders.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchange(null, 0L, null, this);
    }
}
