/*
 * Draws the Trends page as the body of a pull-to-refresh box. Compose calls invoke with the box
 * scope, and it either runs TrendsPage.MetricChartPage with the values held in the nine fields or
 * skips the group; the fields are read on every call, so they must be filled before the first one.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/** The Trends page inside MetricChartScreen's pull-to-refresh box; the body is TrendsPage.MetricChartPage. */
public final class MetricChartLambda implements Function3<BoxScope, Composer, Integer, Unit>, FunctionBase<Unit> {
    public ScrollState i;
    public DashboardScreenState j;
    public Function0 k;
    public ChartRange l;
    public Function1 m;
    public TrendSummary n;
    public Metric o;
    public Map p;
    public Function1 q;

    @Override
    public int getArity() {
        // Three arguments: the BoxScope, the Composer and the changed mask.
        return 3;
    }

    @Override
    public Unit invoke(BoxScope scope, Composer composer, Integer changed) {
        // With changed = 16 the first argument is false and Compose may skip; 17 or 0 make it
        // true, and the page runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TrendsPage.MetricChartPage(i, j, k, l, m, n, o, p, q, composer, 0);
        } else {
            // Skipping keeps the page composed last time on screen unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
