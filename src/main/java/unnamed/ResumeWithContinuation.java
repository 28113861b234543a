/*
 * Continuation for SuspendingOperation.run. On resumption it stores the result in state, sets the
 * sign bit of label and calls run again with itself. This lets run resume from its saved label
 * instead of starting over.
 */
package unnamed;

public final class ResumeWithContinuation extends Continuation2 {
	public final SuspendingOperation owner;
	public Object state;
	public CoroutineScopeProvider result;
	public int label;
	
	public ResumeWithContinuation(SuspendingOperation owner, Continuation2 v) {
		super(v);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		SuspendingOperation owner = this.owner;

		this.state = result;
		label |= Integer.MIN_VALUE;
		
		return owner.run(null, this);
	}
}
