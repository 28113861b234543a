/*
 * Resumes AddRingController.disconnectRing: each resumption stores the result, sets the top bit of
 * resumeState and calls disconnectRing with this continuation, returning what that call returns.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation2 {
    public final AddRingController owner;
    public String tag;
    public int resumeState;
    public Object result;

    public ResumeContinuation2(AddRingController owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.disconnectRing(this);
    }
}
