/*
 * Builds a scrollable day screen as a Compose column: a header row, an insights row, an optional
 * error banner, a trend chart that wraps per-day stats content, then an inner column of section
 * cards chosen from the day's state. invoke copies the fields into locals, unpacks the column
 * scope, composer and change flags, and either emits the node tree or skips to the end of its
 * group. Each conditional branch runs inside its own replace group, so a change of state swaps
 * that group's content. The outer and inner layout nodes are opened in that order and closed by
 * the two endNode calls at the end, inner first.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The fields must be set before invoke runs, because invoke reads each of them once at the start
 * and hands several on to DayStatsContent and DayDetailLambda instances.
 */
public final class ActivityDayContent implements Function3<Object, Object, Object, Object> {
    public Function0 headerColors;
    public DashboardTab insights;
    public Function1 colorScheme;
    public DayUiState status;
    public Function0 barColorStart;
    public Function0 barColorEnd;
    public Function0 barSpacing;
    public boolean showHeader;
    public String dayLabel;
    public LocalDate date;
    public DayView activityStats;
    public boolean isSelected;
    public ActivityDayDto activityDay;
    public List entries;

    /**
     * The three arguments arrive untyped: the ColumnScope receiver, the Composer and the change
     * bitmask boxed as a Number. The result is always Unit.
     */
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Function0 headerColors = this.headerColors;
        DashboardTab insights = this.insights;
        Function1 colorScheme = this.colorScheme;
        DayUiState status = this.status;
        Function0 barColorStart = this.barColorStart;
        Function0 barColorEnd = this.barColorEnd;
        Function0 barSpacing = this.barSpacing;
        boolean showHeader = this.showHeader;
        String dayLabel = this.dayLabel;
        LocalDate date = this.date;
        DayView activityStats = this.activityStats;
        boolean isSelected = this.isSelected;
        ActivityDayDto activityDay = this.activityDay;
        List entries = this.entries;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composerValue = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // getClass() on the scope throws NullPointerException if no scope was passed.
        columnScope.getClass();
        // Only the pattern "bit 16 set, bit 1 clear" counts as unchanged. For example, 16 & 17 =
        // 16 gives false, while 17 & 17 = 17 and 0 & 17 = 0 both give true.
        boolean changed = (intValue & 17) != 16;
        Composer composer = composerValue;
        if (composer.shouldExecute(changed, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxSize(companion, 1.0f);
            // Fills the available size, scrolls with a remembered state and passes 24 as the last
            // of the four padding values.
            Modifier columnModifier = ChartDrawing.paddingEach(ArrangementImpl.withScroll(fillElement, ArrangementImpl.rememberAnimatableTarget(composer), true), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int derivedKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.wrapWithComposedModifier(composer, columnModifier);
            // On first composition a new UI node is created; on recomposition the existing node is
            // reused. Either way, the measure policy, locals, key hash and modifier are then
            // written to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerEffects.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerEffects.set(composer, setLocals, currentLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerEffects.set(composer, setKeyHash, Integer.valueOf(derivedKey));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeKeys nodeKeysRef = NodeKeys.INSTANCE;
            ComposerEffects.set(composer, setModifier, materialized);
            MathHelper.headerRow(headerColors, composer, 0);
            MathHelper.insightsRow(insights, colorScheme, composer, 0);
            // Only a DayLoaded status can carry an error for the top banner; any other status
            // gives null and no banner.
            DayLoaded statusLoaded = status instanceof DayLoaded ? (DayLoaded) status : null;
            String message = statusLoaded != null ? statusLoaded.getError() : null;
            if (message != null) {
                composer.startReplaceGroup(-791361557);
                TodayCards.MessageBanner(ChartDrawing.paddingEach(ChartDrawing.paddingSymmetric(companion, 20.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13), null, message, barSpacing, showHeader, true, composer, 0);
                composer.endReplaceGroup();
            } else {
                // This empty group keeps the group structure the same shape whether or not the
                // banner is shown.
                composer.startReplaceGroup(-791361558);
                composer.endReplaceGroup();
            }
            // DayStatsContent receives the same state that drives the cards below. The two
            // functions passed to TrendChart also serve as its onPrevious and onNext, and
            // isSelected becomes its showPlaceholder.
            DayStatsContent dayStatsContent = new DayStatsContent();
            dayStatsContent.dateKey = dayLabel;
            dayStatsContent.date = date;
            dayStatsContent.uiState = status;
            dayStatsContent.dayState = activityStats;
            dayStatsContent.onPrevious = barColorStart;
            dayStatsContent.onNext = barColorEnd;
            dayStatsContent.showPlaceholder = isSelected;
            dayStatsContent.metric = insights;
            dayStatsContent.activityDay = activityDay;
            dayStatsContent.recentDays = entries;
            // The fence keeps the field writes above ordered before the object is handed to
            // composableLambda.
            VarHandle.storeStoreFence();
            DashboardScreensKt.TrendChart(barColorStart, barColorEnd, ChartDrawing.composableLambda(-483025141, dayStatsContent, composer), composer, 384);
            Modifier listModifier = ChartDrawing.paddingSymmetric(companion, 20.0f, 0.0f, 2);
            // The inner column has 20 of horizontal padding and places its cards 12 apart.
            MeasurePolicy listMeasurePolicy = ColumnKt.columnMeasurePolicy(ArrangementImpl.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 0);
            int derivedKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentLocals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposeUtils.wrapWithComposedModifier(composer, listModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerEffects.set(composer, setMeasurePolicy, listMeasurePolicy);
            ComposerEffects.set(composer, setLocals, currentLocals2);
            // The key hash is set through PathUtils.bindScope here, while the outer node used
            // ComposerEffects.set for the same step.
            PathUtils.bindScope(derivedKey2, composer, setKeyHash, composer);
            ComposerEffects.set(composer, setModifier, materialized2);
            // A DayEmpty status is always empty. Otherwise, the day counts as empty only when
            // stats exist, no state matches and the DTO has no buckets. For example, states "xx"
            // with one bucket is not empty, and null stats are never empty.
            boolean showEmpty = status instanceof DayEmpty;
            if (!showEmpty && activityStats != null) {
                // A day whose states contain 'a' or 's' is never shown as empty.
                boolean hasActivity = false;
                String states = activityStats.states();
                for (int index = 0; index < states.length(); index++) {
                    char ch = states.charAt(index);
                    if (ch == 'a' || ch == 's') {
                        hasActivity = true;
                        break;
                    }
                }
                showEmpty = !hasActivity && activityStats.dto.getBuckets().isEmpty();
            }
            // The branches are tested in order: empty first, then error, then the selected
            // placeholder, then the full cards (which need stats), and otherwise a lone insight
            // list.
            if (showEmpty) {
                composer.startReplaceGroup(-785098707);
                DayDetailLambda emptyContent = new DayDetailLambda((byte) 3);
                emptyContent.label = dayLabel;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(790674018, emptyContent, composer), composer, 3072, 7);
                composer.endReplaceGroup();
            } else if (status instanceof DayError) {
                composer.startReplaceGroup(-785084441);
                DayError statusWarning = (DayError) status;
                // The literal is what shows when the error has no message of its own.
                TodayCards.MessageBanner(null, null, CacheChecks.messageOf(statusWarning.getMessage(), "Your day is safe in Cove; this is only the connection."), barSpacing, statusWarning.getRetrying(), false, composer, 0);
                composer.endReplaceGroup();
            } else if (isSelected) {
                composer.startReplaceGroup(-785074697);
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(-785074698, new DayDetailLambda((byte) 4), composer), composer, 3072, 7);
                composer.endReplaceGroup();
            } else if (activityStats != null) {
                // Three cards are shown. The second and third pass 8 as the third float and 3 as
                // the last argument, whereas the first passes 0 and 7.
                composer.startReplaceGroup(1432901959);
                DayDetailLambda sleepCardLambda = new DayDetailLambda((byte) 1);
                sleepCardLambda.insights = insights;
                sleepCardLambda.entries = entries;
                sleepCardLambda.dayLabel = dayLabel;
                sleepCardLambda.activityStats = activityStats;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(-1139870583, sleepCardLambda, composer), composer, 3072, 7);
                DayDetailLambda insightListLambda = new DayDetailLambda((byte) 11);
                insightListLambda.insights = insights;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 8.0f, ChartDrawing.composableLambda(1586512128, insightListLambda, composer), composer, 3072, 3);
                DayDetailLambda insightSectionContent = new DayDetailLambda((byte) 21);
                insightSectionContent.insights = insights;
                insightSectionContent.activityStats = activityStats;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 8.0f, ChartDrawing.composableLambda(231011713, insightSectionContent, composer), composer, 3072, 3);
                composer.endReplaceGroup();
            } else {
                // This fallback is reached when stats are null and the day is neither empty, in
                // error nor selected; only the insight list is shown.
                composer.startReplaceGroup(-785013110);
                DayDetailLambda insightListLambda2 = new DayDetailLambda((byte) 10);
                insightListLambda2.insights = insights;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(-1113796629, insightListLambda2, composer), composer, 3072, 7);
                composer.endReplaceGroup();
            }
            // Closes the inner card column first, then the outer scrolling column.
            composer.endNode();
            composer.endNode();
        } else {
            // Nothing changed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
