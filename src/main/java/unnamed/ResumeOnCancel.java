/*
 * When cancellation fires, resumes its continuation with unit. It reports itself as not
 * cancellable.
 */
package unnamed;

public final class ResumeOnCancel extends CancelHook {
	public ResumeTarget continuation;
	
	@Override
	public final boolean isCancellable() {
		return false;
	}
	
	@Override
	public final void onCancel(Throwable throwable) {
		continuation.resumeWith(UnitValue.INSTANCE);
	}
}
