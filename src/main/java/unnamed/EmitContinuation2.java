/*
 * Resume frame for EmitTarget.emit: invokeSuspend saves the result, sets the sign bit of label and
 * re-enters emit with a null value and this object.
 */
package unnamed;

public final class EmitContinuation2 extends BaseContinuation {
    public final EmitTarget owner;

    public Object result;

    public int label;

    public EmitContinuation2(EmitTarget owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
