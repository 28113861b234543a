/*
 * Re-invokes one of two composables with stored arguments, as a callback that receives a Composer.
 * kind is fixed at construction and picks the target. The caller sets modifier, changed, flags and
 * arg0 to arg2 afterwards, and they must match the casts in invoke, or invoke throws
 * ClassCastException.
 */
package unnamed;

public final class DelegatingLambda implements ComposableLambda2 {

    public BooleanSupplier modifier;
    public int changed;
    public byte flags;
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public final byte kind;

    public DelegatingLambda(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: ChartConfig chartConfig = (ChartConfig)this.arg0;
                BooleanSupplier chartModifier = this.modifier;
                ChartData chartData = (ChartData)this.arg1;
                SlotStorage slotStorage2 = (SlotStorage)this.arg2;
                int iUpdateChangedFlags = MathUtils.updateChangedFlags(this.changed | 1);
                ChartsKt.ChartContent(chartConfig, chartModifier, chartData, slotStorage2, (Composer)composerArg, iUpdateChangedFlags, this.flags);
                return unit;
            default: String strLabel = (String)this.arg0;
                StatusMessage statusColor = (StatusMessage)this.arg1;
                BooleanSupplier cardModifier = this.modifier;
                StatusCardContent content = (StatusCardContent)this.arg2;
                int iUpdateChangedFlags2 = MathUtils.updateChangedFlags(this.changed | 1);
                CardsKt.StatusCard(strLabel, statusColor, cardModifier, content, (Composer)composerArg, iUpdateChangedFlags2, this.flags);
                return unit;
        }
    }
}
