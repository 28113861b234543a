/*
 * Continuation for AddRingController.linkWithTimeout. On resume it stores the result, sets the
 * sign bit of stateBits, and calls linkWithTimeout again with placeholder arguments and this
 * continuation, following the Kotlin suspend-function resume convention.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public Object result;
    public int stateBits;
    public gg3 state;
    public final AddRingController owner;
    public LambdaContinuation target;
    public boolean started;
    public RingProgressTransform ring;
    public String key;

    public SuspendingContinuation2(AddRingController owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits = this.stateBits | Integer.MIN_VALUE;
        return this.owner.linkWithTimeout(false, null, null, null, this);
    }
}
