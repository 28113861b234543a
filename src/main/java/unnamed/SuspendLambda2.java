/*
 * Continuation for InputSelector.select. On resumption it saves the result, sets the sign bit of
 * label and calls select again with itself. This lets select continue from the saved label rather
 * than start fresh.
 */
package unnamed;

public final class SuspendLambda2 extends Continuation2 {
	public final InputSelector owner;
	public QueuedItem next;
	public Object result;
	public int label;
	public InputSelector target;
	
	public SuspendLambda2(InputSelector pointerInputSelector, Continuation2 continuation) {
		super(continuation);
		this.owner = pointerInputSelector;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		InputSelector owner = this.owner;
		
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.select(this);
	}
}
