package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * The Trends page by its state: ScreenContentLambda kind 1 (that merged class's kind 0 is
 * Today's and can't be built here), with the field names MetricScreenContent fills. The body is
 * TrendsPage.TrendsBody.
 */
public final class TrendsContentLambda implements Function2<Composer, Integer, Unit>, FunctionBase<Unit> {
    public DashboardSummaryState m;
    public LocalDate n;
    public ChartRange o;
    public Metric p;
    public Function1 j;
    public Function1 q;
    public Function0 k;
    public ScrollState l;

    @Override
    public int getArity() {
        return 2;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TrendsPage.TrendsBody(m, n, o, p, j, q, k, l, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
