/*
 * Holds the resume state of a suspended HaloRingRepository.uploadFile call; on resume it stores
 * the result, sets label's top bit and re-enters uploadFile with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final HaloRingRepository this$0;

    public SuspendContinuation(HaloRingRepository repository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadFile(null, null, this);
    }
}
