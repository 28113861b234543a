/*
 * Keeps the resume state for RingClient.exchange. invokeSuspend records the result, sets the sign
 * bit of label, and enters exchange again with null, 0L and null as arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * @see RingClient#exchange
 */
public final class UpdateContinuation extends ContinuationImpl {

    public final RingClient owner;
    public Function1 callback;
    public Object result;
    public short step;
    public int label;

    public UpdateContinuation(final RingClient owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchange(null, 0L, null, this);
    }
}
