/*
 * Suspension state for CheckinRepository.deleteTag: it stores each resumed result, sets label's
 * sign bit and calls deleteTag on the delegate again with null arguments and itself.
 */
package unnamed;

public final class ProcessingContinuation extends x40 {
    public Object result;
    public int label;
    public final CheckinRepository delegate;

    public ProcessingContinuation(CheckinRepository delegate, x40 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return delegate.deleteTag(null, null, this);
    }
}
