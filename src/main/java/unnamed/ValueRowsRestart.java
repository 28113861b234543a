package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** drawValueRows' restart: draws the rows again with the arguments (the resolved modifier and row height) of the pass that set it. */
public final class ValueRowsRestart implements Function2<Composer, Integer, Unit> {
    public List points;
    public ValueBounds bounds;
    public Function1 formatter;
    public List values;
    public Modifier modifier;
    public Function1 labelFormatter;
    public String emptyLabel;
    public float rowHeight;
    public short defaultFlags;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ValueChartUtils.drawValueRows(points, bounds, formatter, values, modifier, labelFormatter, emptyLabel, rowHeight, composer,
                RecomposeScopeImplKt.updateChangedFlags(1), defaultFlags);
        return Unit.INSTANCE;
    }
}
