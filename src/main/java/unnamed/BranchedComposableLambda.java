/*
 * One composable lambda class whose kind byte, fixed at construction, picks the content. Kind 0
 * composes ResultUtil.MaybeShowContent, and any other kind composes UiHelpersKt.CenteredContent.
 * Both receive the same modifier, trendRange and MathUtils.changedFlags(49), and invoke always
 * returns Unit.
 */
package unnamed;

public final class BranchedComposableLambda implements SuspendFunction2
{
    public final byte kind;
    public Modifier modifier;
    public TrendRange trendRange;

    public BranchedComposableLambda(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, final Object changed) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                final Composer composer = (Composer) value;
                UiHelpersKt.CenteredContent(this.modifier, this.trendRange, composer, MathUtils.changedFlags(49));
                break;
            }
            case 0: {
                final Composer composer2 = (Composer) value;
                ResultUtil.MaybeShowContent(this.modifier, this.trendRange, composer2, MathUtils.changedFlags(49));
                break;
            }
        }
        return unit;
    }
}
