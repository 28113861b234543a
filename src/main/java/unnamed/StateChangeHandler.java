/*
 * Handles each ResultHolder update by matching the drag controller's focus to holder.isActive().
 * Only when the two differed does it start or stop a session, schedule a deferred layout update
 * when active, and clear the gesture detector when inactive. It returns the unit value either way.
 */
package unnamed;

public final class StateChangeHandler implements SingleArgFunction {
    public TaskScope coroutineScope;
    public PipelineRunner callback;
    public DragController animatable;
    public Bounds overlay;
    public LayoutHolder layoutHolder;
    public GestureHandler gestureDetector;
    public ZoneState zone;
    public ScrollStateHolder scrollState;
    public boolean isPressed;

    @Override
    public final Object invoke(Object p1) {
        ResultHolder holder = (ResultHolder) p1;
        if (animatable.hasFocus() != holder.isActive()) {
            boolean value = (boolean) holder.isActive();
            animatable.focused.setValue(value);
            // A new session is created and started only when focus became true while pressed;
            // every other change, including gaining focus while unpressed, stops the session.
            if (animatable.hasFocus() && isPressed) {
                animatable.session = AnimationFactory.Companion.create(zone, layoutHolder, animatable.context, scrollState, animatable.valueCallback, animatable.actionCallback);
                SessionHelper.start(animatable, layoutHolder, overlay);
            } else {
                SessionHelper.stop(animatable);
            }
            if ((boolean) holder.isActive()) {
                LayoutSnapshot animation = animatable.layoutSnapshot();
                // The deferred update is launched in coroutineScope only when a layout snapshot
                // exists.
                if (animation != null) {
                    ChartDrawing.launch(coroutineScope, null, null, new DeferredUpdate(callback, layoutHolder, animatable, animation, overlay, null, (byte) 2), 3);
                }
            }
            if (!(boolean) holder.isActive()) {
                gestureDetector.update(null);
            }
        }
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
