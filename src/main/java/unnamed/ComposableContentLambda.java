/*
 * Stores the arguments of one composable item call so the composer can replay it. When the
 * composer invokes it, the stored state, modifier, shape, interaction function and content go back
 * into ArrangementImpl.composeItem together with the stored flags. The integer argument is
 * unboxed, but its value is not used.
 */
package unnamed;

public final class ComposableContentLambda extends Transform implements ComposableLambda2 {
    public final ComponentState state;
    public final UiModifier modifier;
    public final ShapeSpec shape;
    public final int changedFlags;
    public final UnaryFunction interactionSource;
    public final SlotStorage content;

    public ComposableContentLambda(ComponentState state, UiModifier modifier, ShapeSpec shape, UnaryFunction interactionSource, SlotStorage content, int changedFlags) {
        super(2);
        this.state = state;
        this.modifier = modifier;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Number) obj2).intValue();

        // The bit 0 is set on the stored flags before they are adjusted, so the replay always
        // works from the flags taken at construction time.
        int i = MathUtils.updateChangedFlags(this.changedFlags | 1);

        ArrangementImpl.composeItem(this.state, this.modifier, this.shape, this.interactionSource, this.content, composer, i);

        return UnitValue.INSTANCE;
    }
}
