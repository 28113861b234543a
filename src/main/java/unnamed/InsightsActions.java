package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function1;

/**
 * The Insights screens' callbacks bound to their view model (HomeScreens threadsScreen,
 * experimentsScreen, briefScreen). The decompiled screens build them from merged lambda classes
 * that hold cases for other screens too (ActionDispatcher 5, ViewModelAction 22 and 23,
 * BriefWarningAction 5, MultiCaseLambda 8 to 13, DelegatingAction 4 to 10); this class holds just
 * those cases, each calling the written view model's method of that name.
 */
@SuppressWarnings("rawtypes")
public final class InsightsActions implements Function0, Function1, FunctionBase {
    /** Ask: the resume effect (ActionDispatcher 5), back, ask, openThread, closeThread, loadThreads. */
    public static final byte THREADS_RESUME = 0, THREADS_BACK = 1, ASK = 2, OPEN_THREAD = 3, CLOSE_THREAD = 4, LOAD_THREADS = 5;
    /** Experiments: back, refresh, open, close, selectMetric, retry. */
    public static final byte EXPERIMENTS_BACK = 6, EXPERIMENTS_REFRESH = 7, OPEN = 8, CLOSE = 9, SELECT_METRIC = 10, RETRY = 11;
    /** Brief: back, refresh, selectDay, showHistory, dismissWarning. */
    public static final byte BRIEF_BACK = 12, BRIEF_REFRESH = 13, SELECT_DAY = 14, SHOW_HISTORY = 15, DISMISS_WARNING = 16;

    public final byte kind;
    public Object model;

    public InsightsActions(byte kind, Object model) {
        this.kind = kind;
        this.model = model;
    }

    /** The arity of this kind's lambda: Kotlin's checked casts to a function type go by it. */
    @Override
    public int getArity() {
        switch (kind) {
            case THREADS_RESUME: case ASK: case OPEN_THREAD: case OPEN: case SELECT_METRIC: case SELECT_DAY: case SHOW_HISTORY:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Back on the Ask tab closes the open thread (the view model's stop).
            case THREADS_BACK:
            case CLOSE_THREAD:
                ((ThreadSyncViewModel) model).stop();
                break;
            case LOAD_THREADS:
                ((ThreadSyncViewModel) model).start();
                break;
            // Back on Experiments closes the opened experiment.
            case EXPERIMENTS_BACK:
            case CLOSE:
                ((ExperimentsViewModel) model).close();
                break;
            case EXPERIMENTS_REFRESH:
                ((ExperimentsViewModel) model).refresh();
                break;
            case RETRY:
                ((ExperimentsViewModel) model).retry();
                break;
            // Back on the brief closes the warning history, else goes back from a past day to today.
            case BRIEF_BACK: {
                BriefsViewModel brief = (BriefsViewModel) model;
                BriefsUiState state = brief.state.getValue();
                if (state instanceof BriefsLoaded && ((BriefsLoaded) state).content.historyOpen) {
                    brief.showHistory(false);
                } else {
                    brief.selectDay(null);
                }
                break;
            }
            case BRIEF_REFRESH:
                ((BriefsViewModel) model).refresh();
                break;
            case DISMISS_WARNING:
                ((BriefsViewModel) model).dismissWarning();
                break;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            // On resume the Ask tab polls again and reloads its questions, and polls the open
            // thread; the handle stops polling on pause or dispose.
            case THREADS_RESUME: {
                ((LifecycleResumePauseEffectScope) argument).getClass();
                ThreadSyncViewModel vm = (ThreadSyncViewModel) model;
                vm.pollingEnabled = true;
                vm.start();
                dev.welmerio.halo.feature.insights.data.ThreadDto thread = vm.state.getValue().thread;
                if (thread != null) {
                    ThreadPolling.pollOpenThread(vm, thread.getId());
                }
                StateHandle handle = new StateHandle();
                handle.owner = vm;
                VarHandle.storeStoreFence();
                return handle;
            }
            case ASK:
                ((ThreadSyncViewModel) model).ask((String) argument);
                return Unit.INSTANCE;
            case OPEN_THREAD:
                ((ThreadSyncViewModel) model).openThread((Integer) argument);
                return Unit.INSTANCE;
            case OPEN:
                ((ExperimentsViewModel) model).open((String) argument);
                return Unit.INSTANCE;
            case SELECT_METRIC:
                ((ExperimentsViewModel) model).selectMetric((String) argument);
                return Unit.INSTANCE;
            case SELECT_DAY:
                ((BriefsViewModel) model).selectDay((String) argument);
                return Unit.INSTANCE;
            case SHOW_HISTORY:
                ((BriefsViewModel) model).showHistory((Boolean) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
