/*
 * Holds the ten captured arguments of a trend view and, when invoked with a composer, passes them
 * in the same order to TrendViews.render.
 */
package unnamed;

public final class ParamForwarder implements ComposableLambda2 {

    public TrendRange firstRange;
    public SessionConfig config;
    public TrendRange secondRange;
    public TrendRange thirdRange;
    public DisplayStyle style;
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public long fourthValue;
    public long fifthValue;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrendRange firstRange = this.firstRange;
        SessionConfig config = this.config;
        TrendRange secondRange = this.secondRange;
        TrendRange thirdRange = this.thirdRange;
        DisplayStyle style = this.style;
        long firstValue = this.firstValue;
        long secondValue = this.secondValue;
        long thirdValue = this.thirdValue;
        long fourthValue = this.fourthValue;
        long fifthValue = this.fifthValue;
        // Only the first argument is used, as the composer; the second is ignored. The changed
        // flags come from MathUtils.updateChangedFlags(7), and the result is always Unit.
        Composer2 composer = (Composer2) obj;
        TrendViews.render(firstRange, config, secondRange, thirdRange, style, firstValue, secondValue, thirdValue, fourthValue, fifthValue, composer, MathUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
