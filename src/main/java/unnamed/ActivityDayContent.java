package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.List;

/**
 * Body of a column scope. All fields must be set before invoke runs.
 */
public final class ActivityDayContent implements ComposeFunction3 {
    public Function0 headerColors;
    public ActivityInsights insights;
    public Function1 colorScheme;
    public DayStatus status;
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

    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Function0 headerColors = this.headerColors;
        ActivityInsights insights = this.insights;
        Function1 colorScheme = this.colorScheme;
        DayStatus status = this.status;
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
        columnScope.getClass();
        // changed is false only when bit 16 is set and bit 1 is clear. For example, 16 gives false
        // and 17 gives true. shouldExecute then decides whether to skip.
        boolean changed = (intValue & 17) != 16;
        ActiveComposer composer = (ActiveComposer) composerValue;
        if (composer.shouldExecute(intValue & 1, changed)) {
            ComposeSettings composeSettings = LocalSettings.value;
            ModifierCompanion companion = Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.b.b;
            companion.then(fillElement);
            // Fills the available space, scrolls vertically and pads 24 at the bottom.
            Modifier columnModifier = ChartDrawing.padding(LayoutHelpers.verticalScroll(fillElement, LayoutHelpers.rememberScrollState(composer), true), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            ColumnMeasurePolicy measurePolicy = DefaultHolder.rememberDefault(LayoutHelpers.TOP, ColumnMeasurePolicyHolder.start, composer, 0);
            int derivedKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals = composer.currentLocals();
            Modifier materialized = ComposeUtils.wrapWithComposedModifier(composer, columnModifier);
            NodeKeys nodeKeys = NodeKeys.INSTANCE;
            // A new node is created while inserting and the existing one is reused otherwise. The
            // setters that follow must come after this start.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.X);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.SET_MEASURE_POLICY;
            ComposerEffects.set(composer, setMeasurePolicy, measurePolicy);
            NodeSetter setLocals = NodeKeys.SET_LOCALS;
            ComposerEffects.set(composer, setLocals, currentLocals);
            NodeSetter setKeyHash = NodeKeys.SET_KEY_HASH;
            ComposerEffects.set(composer, setKeyHash, Integer.valueOf(derivedKey));
            NodeKeys nodeKeysRef = NodeKeys.INSTANCE;
            ComposerEffects.initialize(composer);
            NodeSetter setModifier = NodeKeys.SET_MODIFIER;
            ComposerEffects.set(composer, setModifier, materialized);
            MathHelper.headerRow(headerColors, composer, 0);
            MathHelper.insightsRow(insights, colorScheme, composer, 0);
            // Only StatusLoaded carries a message, so every other status shows no message row.
            StatusLoaded statusLoaded = status instanceof StatusLoaded ? (StatusLoaded) status : null;
            String message = statusLoaded != null ? statusLoaded.message : null;
            if (message != null) {
                // Each branch uses its own group key so the composer can tell the branches apart
                // across recompositions.
                composer.startReplaceGroup(-791361557);
                MessageTextKt.MessageText(ChartDrawing.padding(ChartDrawing.paddingSymmetric(companion, 20.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13), null, null, barSpacing, showHeader, true, composer, 196608, 6);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-791361558);
                composer.endReplaceGroup(false);
            }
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
            // The lambda's fields are written before this fence, so those stores are ordered
            // before the lambda is handed on.
            VarHandle.storeStoreFence();
            DashboardScreensKt.TrendChart(barColorStart, barColorEnd, ChartDrawing.composableLambda(-483025141, dayStatsContent, composer), composer, 384);
            Modifier listModifier = ChartDrawing.paddingSymmetric(companion, 20.0f, 0.0f, 2);
            ColumnMeasurePolicy listMeasurePolicy = DefaultHolder.rememberDefault(LayoutHelpers.spacedBy(12.0f), ColumnMeasurePolicyHolder.start, composer, 0);
            int derivedKey2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentLocals2 = composer.currentLocals();
            Modifier materialized2 = ComposeUtils.wrapWithComposedModifier(composer, listModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.X);
            } else {
                composer.useNode();
            }
            ComposerEffects.set(composer, setMeasurePolicy, listMeasurePolicy);
            ComposerEffects.set(composer, setLocals, currentLocals2);
            PathUtils.bindScope(derivedKey2, composer, setKeyHash, composer);
            ComposerEffects.set(composer, setModifier, materialized2);
            // StatusEmpty always shows the empty card. With no activityStats and any other status,
            // the day is not treated as empty.
            boolean showEmpty = status instanceof StatusEmpty;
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
                // Empty only when there are no 'a' or 's' states and no buckets.
                showEmpty = !hasActivity && activityStats.dto.getBuckets().isEmpty();
            }
            // The branches are checked in priority order. An empty day wins over a warning, and a
            // warning wins over the selected placeholder.
            if (showEmpty) {
                composer.startReplaceGroup(-785098707);
                ComposableSwitchLambda emptyContent = new ComposableSwitchLambda((byte) 3);
                emptyContent.label = dayLabel;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(790674018, emptyContent, composer), composer, 3072, 7);
                composer.endReplaceGroup(false);
            } else if (status instanceof StatusWarning) {
                composer.startReplaceGroup(-785084441);
                StatusWarning statusWarning = (StatusWarning) status;
                // The literal is passed to withFallback along with the warning type.
                MessageTextKt.MessageText(null, null, TextFallbacks.withFallback(statusWarning.type, "Your day is safe in Cove; this is only the connection."), barSpacing, statusWarning.animated, false, composer, 0, 35);
                composer.endReplaceGroup(false);
            } else if (isSelected) {
                composer.startReplaceGroup(-785074697);
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ColorPalette.loadingContent, composer, 3072, 7);
                composer.endReplaceGroup(false);
            } else if (activityStats != null) {
                // The sleep card, the insight list and the insight section are drawn in this
                // order, with 8 of spacing before the last two.
                composer.startReplaceGroup(1432901959);
                SleepCardLambda sleepCardLambda = new SleepCardLambda((byte) 1);
                sleepCardLambda.insights = insights;
                sleepCardLambda.entries = entries;
                sleepCardLambda.dayLabel = dayLabel;
                sleepCardLambda.activityStats = activityStats;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(-1139870583, sleepCardLambda, composer), composer, 3072, 7);
                InsightListLambda insightListLambda = new InsightListLambda((byte) 1);
                insightListLambda.insights = insights;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 8.0f, ChartDrawing.composableLambda(1586512128, insightListLambda, composer), composer, 3072, 3);
                InsightSectionContent insightSectionContent = new InsightSectionContent((byte) 1);
                insightSectionContent.items = insights;
                insightSectionContent.data = activityStats;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 8.0f, ChartDrawing.composableLambda(231011713, insightSectionContent, composer), composer, 3072, 3);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-785013110);
                InsightListLambda insightListLambda2 = new InsightListLambda((byte) 0);
                insightListLambda2.insights = insights;
                VarHandle.storeStoreFence();
                HaloUtilsKt.SectionCard(null, 0.0f, 0.0f, ChartDrawing.composableLambda(-1113796629, insightListLambda2, composer), composer, 3072, 7);
                composer.endReplaceGroup(false);
            }
            // These close the list node and then the column node, the reverse of their start
            // order.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            // Reached when shouldExecute allows skipping, so nothing in the body runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
