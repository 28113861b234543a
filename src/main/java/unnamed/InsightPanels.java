package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The loaded pages of the brief and Experiments tabs, the content HomeScreens.briefContent and
 * experimentsContent put in their pull-to-refresh frame. The decompiled screens build them as
 * TrendsPanelLambda kinds 1 and 2, a merged class whose kind 0 is the dashboard's trends panel;
 * this class holds just these two, with the same fields (whose names don't tell their contents:
 * go by the assignments in HomeScreens). BRIEF: state BriefsLoaded, onTap onShowHistory, trends
 * onSelectDay, range onDismissWarning, selection onRefresh, dataFlow the Instant. EXPERIMENTS:
 * state ExperimentsSuccess, onTap onOpen, trends onRefresh, range onClose, selection
 * onSelectMetric, dataFlow onRetry. HISTORY_OPEN and HISTORY_CLOSE are the brief page's wrappers
 * of onShowHistory (true and false).
 */
@SuppressWarnings("rawtypes")
public final class InsightPanels implements Function3, Function0, FunctionBase {
    public static final byte BRIEF = 1, EXPERIMENTS = 2, HISTORY_CLOSE = 3, HISTORY_OPEN = 4;

    public Function1 onTap;
    public Object state;
    public Object trends;
    public Object range;
    public Object selection;
    public Object dataFlow;
    public final byte kind;

    public InsightPanels(byte kind) {
        this.kind = kind;
    }

    /** HISTORY_OPEN, HISTORY_CLOSE: opens or closes the warning history. */
    /** The arity of this kind's lambda: Kotlin's checked casts to a function type go by it. */
    @Override
    public int getArity() {
        return kind == HISTORY_CLOSE || kind == HISTORY_OPEN ? 0 : 3;
    }

    @Override
    public Object invoke() {
        onTap.invoke(kind == HISTORY_OPEN);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object boxScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A full-size scrolling column with 16 between its parts and 24 below the last.
        Modifier column = LayoutModifiers.pageScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 24.0F, composer, 0);
        LayoutNodes.beginColumn(column, LayoutModifiers.spacedBy(16.0F), composer);
        if (kind == BRIEF) {
            brief(composer);
        } else {
            experiments(composer);
        }
        composer.endNode();
        return Unit.INSTANCE;
    }

    /** The warning history while it is open, else the brief page (IllnessCard). */
    private void brief(Composer composer) {
        InsightsState content = ((BriefsLoaded) state).content;
        Function1 onSelectDay = (Function1) trends;
        Function0 onDismissWarning = (Function0) range;
        Function0 onRefresh = (Function0) selection;
        Instant now = (Instant) dataFlow;
        // Each wrapper is rebuilt only when onTap changed or nothing is stored yet.
        boolean tapChanged = composer.changedInstance(onTap);
        Object wrapper;
        if (content.historyOpen) {
            composer.startReplaceGroup(1731662105);
            wrapper = composer.rememberedValue();
            if (tapChanged || wrapper == Composer.Companion.getEmpty()) {
                wrapper = wrapper(HISTORY_CLOSE, composer);
            }
            NodeRegistry.EarlyWarningCard(content.illness, (Function0) wrapper, composer, 0);
        } else {
            composer.startReplaceGroup(1731786942);
            wrapper = composer.rememberedValue();
            if (tapChanged || wrapper == Composer.Companion.getEmpty()) {
                wrapper = wrapper(HISTORY_OPEN, composer);
            }
            NodeRegistry.IllnessCard(content, onSelectDay, (Function0) wrapper, onDismissWarning, onRefresh, now, composer, 0);
        }
        composer.endReplaceGroup();
    }

    private Object wrapper(byte wrapperKind, Composer composer) {
        InsightPanels wrapper = new InsightPanels(wrapperKind);
        wrapper.onTap = onTap;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(wrapper);
        return wrapper;
    }

    /**
     * The experiments list while none is opened, else the opened experiment. Their composables
     * (decompiled as DashboardWidgets.NewEntryContent and ExistingEntryContent) are lost.
     */
    private void experiments(Composer composer) {
        ExperimentsSuccess success = (ExperimentsSuccess) state;
        if (success.selection == null) {
            composer.startReplaceGroup(-1649724723);
            ExperimentPanels.ExperimentList(success, onTap, (Function0) trends, composer, 0);
        } else {
            composer.startReplaceGroup(-1649722953);
            ExperimentPanels.ExperimentDetail(success, (Function0) range, (Function1) selection, (Function0) dataFlow, composer, 0);
        }
        composer.endReplaceGroup();
    }
}
