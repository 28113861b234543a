/*
 * When invoked, it calls onConfirm on target if kind is 0 and onCancel for any other kind, then
 * returns unit. target must be set before invoke.
 */
package unnamed;

public final class CancelAction implements NoArgFunction {
	public final byte kind;
	public TrackerSession target;
	
	public CancelAction(byte b) {
		kind = b;
	}
	
	@Override
	public final Object invoke() {
		byte b = kind;
		UnitValue unit = UnitValue.INSTANCE;
		TrackerSession session = target;
		switch (b) {
			case 0:
				session.onConfirm();
				return unit;
			default:
				session.onCancel();
				return unit;
		}
	}
}
