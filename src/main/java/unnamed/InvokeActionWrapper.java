/*
 * Re-invokes LabelViews.label with the stored text, state, modifier and flags. It forces bit 0 of
 * the first flag before passing it through ChangedFlags.update.
 */
package unnamed;

public final class InvokeActionWrapper implements SuspendFunction2 {
    public String text;
    public ContentState state;
    public UiModifier modifier;
    public byte flagsA;
    public byte flagsB;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        String what = text;
        ContentState what2 = state;
        UiModifier what3 = modifier;
        byte what4 = flagsA;
        byte what5 = flagsB;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only null-checked; the flags passed on come from the
        // stored bytes.
        LabelViews.label(
                what,
                what2,
                what3,
                composer,
                ChangedFlags.update(what4 | 1),
                what5
        );
        return UnitValue.INSTANCE;
    }
}
