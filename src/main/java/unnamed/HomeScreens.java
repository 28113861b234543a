/*
 * Compose screens for an insights area: three screens backed by view models (threads, experiments,
 * brief) and the InsightsScreen tab host. Unless defaults are skipped, each screen resolves its
 * view model from the current ViewModelStoreOwner. It collects the model's uiState with lifecycle
 * awareness, remembers InsightsActions callbacks bound to that model and arms a back effect, then
 * passes the state and callbacks to a content function or panel. The content functions switch on
 * the state type: loading shows a progress indicator, failure shows an error card given onRefresh,
 * and success shows a panel inside ErrorWrapper.Frame. On a normal exit each function registers a
 * restart lambda that holds its inputs.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class HomeScreens {
    public static final List tabs = CollectionsKt.listOf(new String[]{"Today", "Ask", "Experiments"});

    /**
     * The viewModel argument is kept only when defaults are skipped: bit 1 of changed is set and
     * the defaults are still valid. Otherwise it is replaced from the ViewModelStoreOwner, so a
     * caller may pass null with changed 0.
     */
    public static final void threadsScreen(ThreadSyncViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1841312728);
        int dirty = changed | 2;
        boolean backEnabled = true;
        // When shouldExecute returns false, the whole group is skipped and the previous output
        // stays on screen.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                ViewModelStoreOwner owner = ViewModelStores.current(composerImpl);
                // With no owner there is nowhere to obtain the view model from, so fail reports
                // the missing LocalViewModelStoreOwner and the body stops.
                if (owner == null) {
                    CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // An owner that implements HasDefaultViewModelProviderFactory supplies both the
                // extras and the factory. Any other owner gets empty extras and a null factory,
                // and both are handed to attachAndCollect as they are.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
                viewModel = (ThreadSyncViewModel) CommonUtilsKt.attachAndCollect(
                        Reflection.getOrCreateKotlinClass(ThreadSyncViewModel.class), owner, factory, extras, composerImpl);
            }
            ThreadSyncViewModel model = viewModel;
            composerImpl.endDefaults();
            // Reading state.getValue() later in this body subscribes the group to uiState, so each
            // new ThreadsState recomposes the screen. Collection follows the default lifecycle
            // owner.
            State state = FlowExtKt.collectAsStateWithLifecycle(model.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composerImpl, 0, 7);
            // Remember pattern: an action is rebuilt only when the model instance changes or its
            // slot is still empty on first composition, so recompositions hand the same callback
            // objects downstream. Slots are positional, so these remember blocks must run in the
            // same order on every pass.
            boolean modelChanged = composerImpl.changedInstance(model);
            Object loadEffect = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (modelChanged || loadEffect == empty) {
                InsightsActions dispatcher = new InsightsActions(InsightsActions.THREADS_RESUME, model);
                loadEffect = dispatcher;
                // The fence orders the writes made while building the action before the object is
                // stored in the slot for later reads.
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(loadEffect);
            }
            // keyedEffect receives the model and the remembered THREADS_RESUME action. A new model
            // instance also produces a new action through the block above.
            Ranges.keyedEffect(model, null, (Function1) loadEffect, composerImpl, 8);
            // Back handling stays enabled while a thread is open or loading (back closes it);
            // otherwise it is turned off.
            if (((ThreadsState) state.getValue()).thread == null && !((ThreadsState) state.getValue()).threadLoading) {
                backEnabled = false;
            }

            modelChanged = composerImpl.changedInstance(model);
            Object onBack = composerImpl.rememberedValue();
            if (modelChanged || onBack == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.THREADS_BACK, model);
                onBack = action;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onBack);
            }
            // Example: with thread null and threadLoading false, backEnabled is false and
            // THREADS_BACK stays unarmed. With a thread still null but threadLoading true, it
            // stays true.
            MathHelper.conditionalEffect(backEnabled, (Function0) onBack, composerImpl, 0, 0);
            ThreadsState askState = (ThreadsState) state.getValue();

            // ASK, OPEN_THREAD, CLOSE_THREAD and LOAD_THREADS follow the same rule, each in its
            // own slot, in this fixed order.
            modelChanged = composerImpl.changedInstance(model);
            Object ask = composerImpl.rememberedValue();
            if (modelChanged || ask == empty) {
                InsightsActions lambda = new InsightsActions(InsightsActions.ASK, model);
                composerImpl.updateRememberedValue(lambda);
                ask = lambda;
            }
            Function1 onAsk = (Function1) ask;

            modelChanged = composerImpl.changedInstance(model);
            Object openThread = composerImpl.rememberedValue();
            if (modelChanged || openThread == empty) {
                InsightsActions lambda = new InsightsActions(InsightsActions.OPEN_THREAD, model);
                composerImpl.updateRememberedValue(lambda);
                openThread = lambda;
            }
            Function1 onOpenThread = (Function1) openThread;

            modelChanged = composerImpl.changedInstance(model);
            Object closeThread = composerImpl.rememberedValue();
            if (modelChanged || closeThread == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.CLOSE_THREAD, model);
                composerImpl.updateRememberedValue(action);
                closeThread = action;
            }
            Function0 onCloseThread = (Function0) closeThread;

            modelChanged = composerImpl.changedInstance(model);
            Object loadThreads = composerImpl.rememberedValue();
            if (modelChanged || loadThreads == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.LOAD_THREADS, model);
                composerImpl.updateRememberedValue(action);
                loadThreads = action;
            }
            InsightScreens.AskPanel(askState, onAsk, onOpenThread, onCloseThread, (Function0) loadThreads, null, composerImpl, 0);
            // Writing the resolved model back means the restart lambda captures that instance
            // rather than the original argument, which may have been null.
            viewModel = model;
        } else {
            composerImpl.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing read in the body can invalidate it. Otherwise
        // the scope gets a THREADS_RESTART InsightsTabs that holds the view model, and Compose
        // invokes it when the scope is invalidated.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            InsightsTabs restart = new InsightsTabs(InsightsTabs.THREADS_RESTART);
            restart.target = viewModel;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Renders ExperimentsState from the given state and five callbacks. It holds no state of its
     * own.
     */
    public static final void experimentsContent(ExperimentsState state, Function0 onRefresh, Function1 onOpen, Function0 onClose, Function1 onSelectMetric, Function0 onRetry, Modifier modifier, Composer composer, int changed) {
        // Each getClass() call is a null check: a null state or callback throws
        // NullPointerException before the composer is touched.
        state.getClass();
        onRefresh.getClass();
        onOpen.getClass();
        onClose.getClass();
        onSelectMetric.getClass();
        onRetry.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1572995864);
        // Each argument has its own pair of bits. The higher value means it differs from the last
        // composition (equals for state, identity for callbacks) and the lower means it is the
        // same. Example: only state changed gives 4|16|128|1024|8192|65536 before the constant is
        // added.
        int dirty = changed
                | (composerImpl.changed(state) ? 4 : 2)
                | (composerImpl.changedInstance(onRefresh) ? 32 : 16)
                | (composerImpl.changedInstance(onOpen) ? 256 : 128)
                | (composerImpl.changedInstance(onClose) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSelectMetric) ? 16384 : 8192)
                | (composerImpl.changedInstance(onRetry) ? 131072 : 65536)
                | 1572864;
        Modifier usedModifier;
        // When the body is skipped, usedModifier is the caller's modifier. When the body runs, it
        // is Modifier.Companion.
        if (composerImpl.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            usedModifier = Modifier.Companion;
            // Loading is matched by equals against the ExperimentsLoading singleton. Failure and
            // success are matched by type.
            if (state.equals(ExperimentsLoading.INSTANCE)) {
                // Each branch opens a replaceable group with its own key, so switching to another
                // kind of state discards the old branch's slots instead of reusing them.
                composerImpl.startReplaceableGroup(-179453785);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                usedModifier.then(fillMaxSize);
                MeasureHelper.progressIndicator(fillMaxSize, 2, 0.0F, null, composerImpl, 48, 12);
                composerImpl.endReplaceGroup();
            } else if (state instanceof ExperimentsFailure) {
                composerImpl.startReplaceableGroup(-179450985);
                StatusMessage status = ((ExperimentsFailure) state).status;
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                usedModifier.then(fillMaxSize);
                // The error card receives onRefresh as its action, and the shifted dirty bits
                // carry onRefresh's change status into the card's flags.
                CardsKt.errorCard("Couldn't load your experiments", status, onRefresh, fillMaxSize, composerImpl, 6 | dirty << 3 & 896, 16);
                composerImpl.endReplaceGroup();
            } else {
                // Any state outside the three known types ends at CoroutineErrors.unreachable,
                // after an empty group.
                if (!(state instanceof ExperimentsSuccess)) {
                    composerImpl.startReplaceableGroup(-179454677);
                    composerImpl.endReplaceGroup();
                    CoroutineErrors.unreachable();
                    return;
                }

                composerImpl.startReplaceableGroup(-179446313);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                usedModifier.then(fillMaxSize);
                // Fields are filled by this mapping, not by their names: onTap holds onOpen,
                // trends holds onRefresh, range holds onClose, selection holds onSelectMetric and
                // dataFlow holds onRetry.
                InsightPanels panel = new InsightPanels(InsightPanels.EXPERIMENTS);
                panel.state = state;
                panel.onTap = onOpen;
                panel.trends = onRefresh;
                panel.range = onClose;
                panel.selection = onSelectMetric;
                panel.dataFlow = onRetry;
                VarHandle.storeStoreFence();
                // The panel becomes Frame's content through a keyed composable lambda. Frame also
                // gets onRefresh, false as its first argument, and the full-size modifier.
                ErrorWrapper.Frame(false, onRefresh, fillMaxSize, null, null, null, ChartDrawing.composableLambda(-525339598, panel, composerImpl), composerImpl, dirty & 112 | 1572870);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The capture slots do not follow parameter order: onClose goes in captured4 and
            // onSelectMetric in captured3. Anything that reads these slots must use the same
            // assignment.
            ComposableLambda restart = new ComposableLambda((byte) 2);
            restart.captured5 = state;
            restart.captured1 = onRefresh;
            restart.captured2 = onOpen;
            restart.captured4 = onClose;
            restart.captured3 = onSelectMetric;
            restart.captured6 = onRetry;
            restart.captured7 = usedModifier;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Same resolve, collect and remember steps as threadsScreen, for ExperimentsViewModel, with
     * the output drawn by experimentsContent.
     */
    public static final void experimentsScreen(ExperimentsViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1457270126);
        int dirty = changed | 2;
        boolean backEnabled = true;
        ExperimentsViewModel model;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelStores.current(composerImpl);
                if (owner == null) {
                    CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
                model = (ExperimentsViewModel) CommonUtilsKt.attachAndCollect(
                        Reflection.getOrCreateKotlinClass(ExperimentsViewModel.class), owner, factory, extras, composerImpl);
            }
            composerImpl.endDefaults();
            State state = FlowExtKt.collectAsStateWithLifecycle(model.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composerImpl, 0, 7);
            ExperimentsState current = (ExperimentsState) state.getValue();
            // Back is enabled only for an ExperimentsSuccess whose selection exists and has a
            // non-null tag. Example: for ExperimentsLoading, success stays null and openMetricName
            // stays null, so backEnabled is false. A success whose selection has a tag keeps it
            // true.
            boolean isSuccess = current instanceof ExperimentsSuccess;
            String openMetricName = null;
            ExperimentsSuccess success;
            if (isSuccess) {
                success = (ExperimentsSuccess) current;
            } else {
                success = null;
            }
            if (success != null) {
                ExperimentSelection metric = success.selection;
                if (metric != null) {
                    openMetricName = metric.tag;
                }
            }
            if (openMetricName == null) {
                backEnabled = false;
            }

            boolean modelChanged = composerImpl.changedInstance(model);
            Object onBack = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (modelChanged || onBack == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.EXPERIMENTS_BACK, model);
                onBack = action;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onBack);
            }
            MathHelper.conditionalEffect(backEnabled, (Function0) onBack, composerImpl, 0, 0);
            // The state is read again after the back effect, and experimentsContent gets this
            // value rather than current.
            ExperimentsState currentState = (ExperimentsState) state.getValue();

            modelChanged = composerImpl.changedInstance(model);
            Object refresh = composerImpl.rememberedValue();
            if (modelChanged || refresh == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.EXPERIMENTS_REFRESH, model);
                composerImpl.updateRememberedValue(action);
                refresh = action;
            }
            Function0 onRefresh = (Function0) refresh;

            modelChanged = composerImpl.changedInstance(model);
            Object open = composerImpl.rememberedValue();
            if (modelChanged || open == empty) {
                InsightsActions lambda = new InsightsActions(InsightsActions.OPEN, model);
                composerImpl.updateRememberedValue(lambda);
                open = lambda;
            }
            Function1 onOpen = (Function1) open;

            modelChanged = composerImpl.changedInstance(model);
            Object close = composerImpl.rememberedValue();
            if (modelChanged || close == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.CLOSE, model);
                composerImpl.updateRememberedValue(action);
                close = action;
            }
            Function0 onClose = (Function0) close;

            modelChanged = composerImpl.changedInstance(model);
            Object selectMetric = composerImpl.rememberedValue();
            if (modelChanged || selectMetric == empty) {
                InsightsActions lambda = new InsightsActions(InsightsActions.SELECT_METRIC, model);
                composerImpl.updateRememberedValue(lambda);
                selectMetric = lambda;
            }
            Function1 onSelectMetric = (Function1) selectMetric;

            modelChanged = composerImpl.changedInstance(model);
            Object retry = composerImpl.rememberedValue();
            if (modelChanged || retry == empty) {
                retry = new InsightsActions(InsightsActions.RETRY, model);
                composerImpl.updateRememberedValue(retry);
            }
            // With changed 0, experimentsContent works out each argument's change bits itself and
            // picks its own defaults.
            experimentsContent(currentState, onRefresh, onOpen, onClose, onSelectMetric, (Function0) retry, null, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            model = viewModel;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            InsightsTabs restart = new InsightsTabs(InsightsTabs.EXPERIMENTS_RESTART);
            restart.target = model;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Keeps a MutableIntState through saved-state restoration and passes it to the CONTENT lambda
     * of a full-size Surface filled with AppThemeLocals.background.
     */
    public static final void InsightsScreen(Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-944151617);
        // This composable has no parameters. A nonzero changed forces the body to run, while 0
        // lets the composer skip the group during a skippable recomposition.
        if (composerImpl.shouldExecute(changed != 0, changed & 1)) {
            Object[] inputs = new Object[0];
            // The initializer is itself remembered once, so rememberSaveable gets the same
            // Function0 on every pass. The empty inputs array means no key change ever resets the
            // saved value.
            Object initial = composerImpl.rememberedValue();
            if (initial == Composer.Companion.getEmpty()) {
                initial = new InsightsTabs(InsightsTabs.START_TAB);
                composerImpl.updateRememberedValue(initial);
            }

            // rememberSaveable restores the saved value when the state is recreated. The cast
            // requires the START_TAB initializer to produce a MutableIntState.
            MutableIntState savedState = (MutableIntState) RememberSaveableKt.rememberSaveable(inputs, (Function0) initial, composerImpl, 0);
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            modifier.then(fillMaxSize);
            long color = AppThemeLocals.background(composerImpl, 0);
            // The CONTENT lambda captures the saved state, so reads and writes inside the
            // surface's content all reach the same instance.
            InsightsTabs content = new InsightsTabs(InsightsTabs.CONTENT);
            content.target = savedState;
            VarHandle.storeStoreFence();
            SurfaceKt.Surface(fillMaxSize, null, color, 0L, 0.0F, null, ChartDrawing.composableLambda(1423357850, content, composerImpl), composerImpl, 12582918, 122);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // There are no arguments to capture, so the restart needs only the SCREEN_RESTART
            // kind.
            InsightsTabs restart = new InsightsTabs(InsightsTabs.SCREEN_RESTART);
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Renders BriefsUiState from the given state and four callbacks. The now Instant is passed on
     * to the loaded panel and defaults to the current time.
     */
    public static final void briefContent(BriefsUiState state, Function0 onRefresh, Function1 onSelectDay, Function1 onShowHistory, Function0 onDismissWarning, Modifier modifier, Instant now, Composer composer, int changed) {
        state.getClass();
        onRefresh.getClass();
        onSelectDay.getClass();
        onShowHistory.getClass();
        onDismissWarning.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1168692047);
        int dirty = changed
                | (composerImpl.changed(state) ? 4 : 2)
                | (composerImpl.changedInstance(onRefresh) ? 32 : 16)
                | (composerImpl.changedInstance(onSelectDay) ? 256 : 128)
                | (composerImpl.changedInstance(onShowHistory) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDismissWarning) ? 16384 : 8192)
                | 720896;
        Modifier usedModifier;
        Instant instant;
        if (composerImpl.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            // When bit 1 of changed is set and the defaults are valid, the caller's modifier and
            // now are kept. Otherwise modifier becomes Modifier.Companion and now becomes
            // Instant.now(). Example: briefScreen passes null, null and changed 0, so this takes
            // Instant.now() and the null now is never read.
            composerImpl.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                usedModifier = modifier;
                // Both branches derive flags from dirty in the same way. Only the source of
                // modifier and instant differs.
                flags = dirty & -3670017;
                instant = now;
            } else {
                usedModifier = Modifier.Companion;
                instant = Instant.now();
                instant.getClass();
                flags = dirty & -3670017;
            }

            composerImpl.endDefaults();
            if (state.equals(BriefsLoading.INSTANCE)) {
                composerImpl.startReplaceableGroup(2126602814);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                usedModifier.then(fillMaxSize);
                MeasureHelper.progressIndicator(fillMaxSize, 2, 0.0F, null, composerImpl, 48, 12);
                composerImpl.endReplaceGroup();
            } else if (state instanceof BriefsFailure) {
                composerImpl.startReplaceableGroup(2126605416);
                StatusMessage status = ((BriefsFailure) state).status;
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                usedModifier.then(fillMaxSize);
                CardsKt.errorCard("Couldn't load your brief", status, onRefresh, fillMaxSize, composerImpl, 6 | flags << 3 & 896, 16);
                composerImpl.endReplaceGroup();
            } else {
                if (!(state instanceof BriefsLoaded)) {
                    composerImpl.startReplaceableGroup(2126602273);
                    composerImpl.endReplaceGroup();
                    CoroutineErrors.unreachable();
                    return;
                }

                composerImpl.startReplaceableGroup(2126609893);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                usedModifier.then(fillMaxSize);
                // Fields are filled by this mapping: onTap holds onShowHistory, trends holds
                // onSelectDay, range holds onDismissWarning and selection holds onRefresh.
                // dataFlow carries the Instant, not a callback.
                InsightPanels panel = new InsightPanels(InsightPanels.BRIEF);
                panel.state = state;
                panel.onTap = onShowHistory;
                panel.trends = onSelectDay;
                panel.range = onDismissWarning;
                panel.selection = onRefresh;
                panel.dataFlow = instant;
                VarHandle.storeStoreFence();
                ErrorWrapper.Frame(false, onRefresh, fillMaxSize, null, null, null, ChartDrawing.composableLambda(947608041, panel, composerImpl), composerImpl, flags & 112 | 1572870);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
            instant = now;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The chosen instant is captured with the other arguments, so the restart lambda
            // receives the time used in this pass, not a fresh Instant.now().
            ComposableLambda restart = new ComposableLambda((byte) 1);
            restart.captured5 = state;
            restart.captured1 = onRefresh;
            restart.captured2 = onSelectDay;
            restart.captured3 = onShowHistory;
            restart.captured4 = onDismissWarning;
            restart.captured6 = usedModifier;
            restart.captured7 = instant;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Same resolve, collect and remember steps as the other screens, for BriefsViewModel, with the
     * output drawn by briefContent.
     */
    public static final void briefScreen(BriefsViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1919413032);
        int dirty = changed | 2;
        boolean backEnabled = true;
        BriefsViewModel model;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelStores.current(composerImpl);
                if (owner == null) {
                    CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
                model = (BriefsViewModel) CommonUtilsKt.attachAndCollect(
                        Reflection.getOrCreateKotlinClass(BriefsViewModel.class), owner, factory, extras, composerImpl);
            }
            composerImpl.endDefaults();
            State state = FlowExtKt.collectAsStateWithLifecycle(model.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composerImpl, 0, 7);
            BriefsUiState current = (BriefsUiState) state.getValue();
            // summary is the loaded content, or null while loading or after a failure.
            boolean isLoaded = current instanceof BriefsLoaded;
            InsightsState summary = null;
            BriefsLoaded loaded;
            if (isLoaded) {
                loaded = (BriefsLoaded) current;
            } else {
                loaded = null;
            }
            if (loaded != null) {
                summary = loaded.content;
            }
            // Back is enabled only for a loaded page showing a past day or the warning history;
            // no page disables it.
            if (summary == null || summary.selectedDay == null && !summary.historyOpen) {
                backEnabled = false;
            }

            // The non-short-circuit | runs both changedInstance calls on every pass. Each call
            // reads and updates its own slot, so skipping one would shift every later remembered
            // value. A new summary instance or a new model rebuilds the BRIEF_BACK action.
            boolean effectChanged = composerImpl.changedInstance(summary) | composerImpl.changedInstance(model);
            Object onBack = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectChanged || onBack == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.BRIEF_BACK, model);
                onBack = action;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onBack);
            }
            MathHelper.conditionalEffect(backEnabled, (Function0) onBack, composerImpl, 0, 0);
            BriefsUiState currentState = (BriefsUiState) state.getValue();

            boolean modelChanged = composerImpl.changedInstance(model);
            Object refresh = composerImpl.rememberedValue();
            if (modelChanged || refresh == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.BRIEF_REFRESH, model);
                composerImpl.updateRememberedValue(action);
                refresh = action;
            }
            Function0 onRefresh = (Function0) refresh;

            modelChanged = composerImpl.changedInstance(model);
            Object selectDay = composerImpl.rememberedValue();
            if (modelChanged || selectDay == empty) {
                InsightsActions lambda = new InsightsActions(InsightsActions.SELECT_DAY, model);
                composerImpl.updateRememberedValue(lambda);
                selectDay = lambda;
            }
            Function1 onSelectDay = (Function1) selectDay;

            modelChanged = composerImpl.changedInstance(model);
            Object showHistory = composerImpl.rememberedValue();
            if (modelChanged || showHistory == empty) {
                InsightsActions lambda = new InsightsActions(InsightsActions.SHOW_HISTORY, model);
                composerImpl.updateRememberedValue(lambda);
                showHistory = lambda;
            }
            Function1 onShowHistory = (Function1) showHistory;

            modelChanged = composerImpl.changedInstance(model);
            Object dismissWarning = composerImpl.rememberedValue();
            if (modelChanged || dismissWarning == empty) {
                InsightsActions action = new InsightsActions(InsightsActions.DISMISS_WARNING, model);
                composerImpl.updateRememberedValue(action);
                dismissWarning = action;
            }
            // A null modifier, a null now and changed 0 let briefContent pick Modifier.Companion
            // and Instant.now().
            briefContent(currentState, onRefresh, onSelectDay, onShowHistory, (Function0) dismissWarning, null, null, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            model = viewModel;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds the resolved model, or the original argument when the body
            // was skipped.
            InsightsTabs restart = new InsightsTabs(InsightsTabs.BRIEF_RESTART);
            restart.target = model;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
