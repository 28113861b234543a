package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

/**
 * Helpers that the app's files call under this name; each hands on to the served library.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /** value rounded to the nearest int, halves up (roundToInt). */
    public static int RoundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** The same, as the day formats call it. */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** The same, as the sleep screens call it. */
    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    /** While enabled, the system back press runs onBack (BackHandler). */
    public static void showIfTrue(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** The same (BackHandler), as the Insights screens call it. */
    public static void conditionalEffect(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** The day detail opened from Today on one metric (DayDetail.DayDetailScreen). */
    public static void dayDetailContent(DashboardTab tab, String day, DayUiState state, java.util.List days, java.time.LocalDate today, Function0 onBack, kotlin.jvm.functions.Function1 onOpenDay, kotlin.jvm.functions.Function1 onSelectTab, Function0 onRefresh, androidx.compose.ui.Modifier modifier, Object extra, Composer composer, int changed) {
        DayDetail.DayDetailScreen(tab, day, state, days, today, onBack, onOpenDay, onSelectTab, onRefresh, composer, 0);
    }

    /** The day detail's way back to Today (DayDetail.BackRow). */
    public static void headerRow(Function0 onBack, Composer composer, int changed) {
        DayDetail.BackRow(onBack, composer, 0);
    }

    /** The day detail's metric tabs (DayDetail.MetricTabs). */
    public static void insightsRow(DashboardTab tab, kotlin.jvm.functions.Function1 onSelectTab, Composer composer, int changed) {
        DayDetail.MetricTabs(tab, onSelectTab, composer, 0);
    }
}
