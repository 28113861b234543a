package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The day detail's card contents (ActivityDayContent hands them to its section cards), in the kinds
 * of the merged classes they came with, whose other cases belong to other screens: 1 SleepCardLambda
 * 1 (the day chart), 3 ComposableSwitchLambda 3 (the empty day), 4 ColorPalette.loadingContent,
 * 10/11 InsightListLambda 0/1 (what the metric means), 21 InsightSectionContent 1 (how it's
 * counted). The bodies are in DayDetail.
 */
public final class DayDetailLambda implements Function3<Object, Composer, Integer, Unit> {
    public final byte kind;
    public String label;
    public DashboardTab insights;
    public List entries;
    public String dayLabel;
    public DayView activityStats;

    public DayDetailLambda(byte kind) {
        this.kind = kind;
    }

    /** (column scope, composer, changed). */
    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            switch (kind) {
                case 1:
                    DayDetail.DayChartCard(insights, entries, dayLabel, activityStats, composer, 0);
                    break;
                case 3:
                    DayDetail.EmptyDay(label, composer, 0);
                    break;
                case 4:
                    DayDetail.LoadingCard(composer, 0);
                    break;
                case 21:
                    DayDetail.HowItsCounted(insights, activityStats, composer, 0);
                    break;
                default:
                    DayDetail.MetricMeaning(insights, kind == 11, composer, 0);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
