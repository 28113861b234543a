/*
 * Composable lambda that draws RingControls from its modifier, state, onChange and flags fields.
 * All four must be set before invoke; obj must be a Composer2 and obj2 an Integer whose value is
 * ignored.
 */
package unnamed;

public final class ActionLambda implements ComposableLambda2 {
    public byte flags;
    public fx1 modifier;
    public RingStateHolder state;
    public yy0 onChange;

    public ActionLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fx1 modifier = this.modifier;
        RingStateHolder dashboardState = this.state;
        yy0 onAction = this.onChange;
        byte flags = this.flags;

        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();

        // The changed flags passed on are always updateChangedFlags(1); they come neither from a
        // field nor from obj2.
        int updatedFlags = MathUtils.updateChangedFlags(1);
        RingControlsKt.RingControls(modifier, dashboardState, onAction, composer, updatedFlags, flags);
        return rv3.a;
    }
}
