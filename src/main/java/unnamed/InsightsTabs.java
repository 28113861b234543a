package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Insights tab's lambdas (HomeScreens). The decompiled tab builds them from merged classes that
 * hold other screens' cases too: the picked sub-tab's starting state (ValueProvider 20), the tab's
 * content (LambdaDispatcher 23), the sub-tab setter (ValueForwarder 0), and the restart blocks of
 * InsightsScreen (ScreenLambda 2), experimentsScreen, threadsScreen, briefScreen (LambdaDispatcher
 * 22, 24, 25). This class holds just those cases.
 */
@SuppressWarnings("rawtypes")
public final class InsightsTabs implements Function0, Function1, Function2, FunctionBase {
    public static final byte START_TAB = 0, CONTENT = 1, SELECT_TAB = 2, SCREEN_RESTART = 3,
            EXPERIMENTS_RESTART = 4, THREADS_RESTART = 5, BRIEF_RESTART = 6;

    public final byte kind;
    /** The picked sub-tab (CONTENT, SELECT_TAB), or the view model of a screen restart. */
    public Object target;

    public InsightsTabs(byte kind) {
        this.kind = kind;
    }

    /** START_TAB: the sub-tab starts at 0 (Today); a saved one is restored instead. */
    /** The arity of this kind's lambda: Kotlin's checked casts to a function type go by it. */
    @Override
    public int getArity() {
        return kind == START_TAB ? 0 : kind == SELECT_TAB ? 1 : 2;
    }

    @Override
    public Object invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }

    /** SELECT_TAB: picks the sub-tab. */
    @Override
    public Object invoke(Object index) {
        ((MutableIntState) target).setIntValue((Integer) index);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case CONTENT:
                content(composer, changed);
                break;
            case SCREEN_RESTART:
                HomeScreens.InsightsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case EXPERIMENTS_RESTART:
                HomeScreens.experimentsScreen((ExperimentsViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case THREADS_RESTART:
                HomeScreens.threadsScreen((ThreadSyncViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case BRIEF_RESTART:
                HomeScreens.briefScreen((BriefsViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                throw new IllegalStateException("no composable of kind " + kind);
        }
        return Unit.INSTANCE;
    }

    /**
     * The tab's body: a full-size column of the sub-tabs (Today, Ask, Experiments) over the picked
     * one's screen. Index 0 shows the brief, 1 the threads, any other the experiments.
     */
    private void content(Composer composer, int changed) {
        MutableIntState picked = (MutableIntState) target;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            LayoutNodes.beginColumn(fill, Arrangement.INSTANCE.getTop(), composer);
            boolean pickedChanged = composer.changed(picked);
            Object onSelect = composer.rememberedValue();
            if (pickedChanged || onSelect == Composer.Companion.getEmpty()) {
                InsightsTabs forwarder = new InsightsTabs(SELECT_TAB);
                forwarder.target = picked;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(forwarder);
                onSelect = forwarder;
            }
            HaloUtilsKt.SegmentedTabs(HomeScreens.tabs, picked.getIntValue(), (Function1) onSelect,
                    LayoutModifiers.padding(Modifier.Companion, 20.0F, 8.0F), composer, 0, 0);
            int index = picked.getIntValue();
            if (index == 0) {
                composer.startReplaceGroup(-1278318991);
                HomeScreens.briefScreen(null, composer, 0);
                composer.endReplaceGroup();
            } else if (index == 1) {
                composer.startReplaceGroup(-1278317873);
                HomeScreens.threadsScreen(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1278316713);
                HomeScreens.experimentsScreen(null, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
    }
}
