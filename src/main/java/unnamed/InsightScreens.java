package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.MessageDto;
import dev.welmerio.halo.feature.insights.data.ThreadDto;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class InsightScreens {
    public static final List INSIGHT_PROMPTS;

    /**
     * Renders the ask screen: an intro with prompts when no thread is open, the conversation when
     * one is, and an input row under the scrolling part. The last argument packs a three-bit slot
     * per parameter, with state in the lowest. In each slot, 4 marks the argument changed and 2
     * unchanged, and an empty slot means the change is worked out here.
     */
    public static final void AskPanel(ThreadsState state, ComposeCallback onAskQuestion, ComposeCallback onSelectQuestion, BooleanSupplier onAllQuestions, BooleanSupplier onRetry, Modifier modifier, Composer composer, int i) {
        int i2;
        Modifier modifier2;
        Objects.requireNonNull(state);
        boolean z = state.threadLoading;
        boolean z2 = state.sending;
        Objects.requireNonNull(onAskQuestion);
        Objects.requireNonNull(onSelectQuestion);
        Objects.requireNonNull(onAllQuestions);
        Objects.requireNonNull(onRetry);
        ComposerImpl composer3 = (ComposerImpl) composer;
        composer3.X(1108746602);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer3.g(state) : composer3.i(state)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer3.i(onAskQuestion) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer3.i(onSelectQuestion) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer3.i(onAllQuestions) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer3.i(onRetry) ? 16384 : 8192;
        }
        // The modifier argument is always treated as its default value.
        i2 |= 196608;
        // The body is skipped only when every slot reads unchanged: 74898 = 2 + 16 + 128 + 1024 +
        // 8192 + 65536, the unchanged pattern for all six slots including the modifier, and the
        // mask 74899 adds bit 0.
        if (composer3.O(i2 & 1, (74899 & i2) != 74898)) {
            ModifierCompanion companion = Modifier.Companion;
            Object empty = ComposerCompanion.empty;
            Object rememberedValue = composer3.L();
            // The initializer is built only when nothing is stored yet, so rememberSaveable gets
            // the same one on every pass.
            if (rememberedValue == empty) {
                rememberedValue = new CounterLambda((byte) 17);
                composer3.g0(rememberedValue);
            }
            // Holds the typed question; the field, the Ask button and the sending effect all read
            // it.
            MutableValue inputText = (MutableValue) SaveableState.rememberSaveable(new Object[0], (BooleanSupplier) rememberedValue, composer3, 48);
            int i3 = i2 & 14;
            // i3 == 4 means the state slot is marked changed, so the effect is rebuilt for a new
            // state or a new text holder.
            boolean changedInstance = (i3 == 4 || (i2 & 8) != 0 && composer3.i(state)) | composer3.g(inputText);
            Object rememberedValue2 = composer3.L();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new SourceFlow(state, inputText, null, (byte) 0);
                composer3.g0(rememberedValue2);
            }
            // Keyed on the sending flag, so the effect restarts each time sending starts or stops.
            FlowHelper.launchedEffect(composer3, (SuspendFunction2) rememberedValue2, Boolean.valueOf(z2));
            ThreadDto threadDto = state.thread;
            // Input is locked while the thread has an answer pending or a question is being sent.
            boolean z5 = (threadDto != null && threadDto.getHasPending()) || z2;
            // A thread holding 40 or more messages takes no further questions.
            boolean z7 = threadDto != null && threadDto.getMessages().size() >= 40;
            FillElement fillElement = androidx.compose.foundation.layout.b.b;
            Modifier columnModifier = FlowBuilder.fromElement(fillElement);
            VerticalArrangement columnArrangement = LayoutHelpers.columnArrangement;
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            ColumnPolicy columnPolicy = ArrangementImpl.columnMeasurePolicy(columnArrangement, columnAlignment, composer3, 0);
            int compressedLong = Long.hashCode(composer3.T);
            ComposeObservable currentCompositionLocalMap = composer3.m();
            Modifier materialized = FlowBuilder.materialize(composer3, columnModifier);
            composer3.Z();
            boolean inserting = composer3.S;
            NodeFactory constructor = LayoutNode.X;
            if (inserting) {
                composer3.l(constructor);
            } else {
                composer3.j0();
            }
            NodeSetter setMeasurePolicy = NodeKeys.setMeasurePolicy;
            ComposerEffects.set(composer3, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeKeys.setLocalMap;
            ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap);
            NodeSetter setKeyHash = NodeKeys.setKeyHash;
            ComposerEffects.set(composer3, setKeyHash, Integer.valueOf(compressedLong));
            ComposerEffects.applyNodeChanges(composer3);
            NodeSetter setModifier = NodeKeys.setModifier;
            ComposerEffects.set(composer3, setModifier, materialized);
            ScrollPosition scrollPosition = LayoutHelpers.rememberScrollState(composer3);
            List<MessageDto> messages;
            Integer messageCount;
            // The message count and the pending flag key the scroll effect, so it restarts when a
            // message arrives or pending status flips; both are null with no thread.
            if (threadDto != null && (messages = threadDto.getMessages()) != null) {
                messageCount = messages.size();
            } else {
                messageCount = null;
            }
            Boolean hasPending = threadDto != null ? Boolean.valueOf(threadDto.getHasPending()) : null;
            boolean changed4 = composer3.i(threadDto) | composer3.g(scrollPosition);
            Object rememberedValue3 = composer3.L();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new LambdaHolder(threadDto, scrollPosition, null, (byte) 4);
                composer3.g0(rememberedValue3);
            }
            FlowHelper.launchedEffectWithKeys(messageCount, hasPending, (SuspendFunction2) rememberedValue3, composer3);
            // Weight 1 gives the scrolling column only the height left after the input row, which
            // keeps that row on screen.
            WeightElement mn = new WeightElement(1.0f, true);
            Modifier scrollModifier = LayoutHelpers.verticalScroll(androidx.compose.foundation.layout.b.c(mn, 1.0f), scrollPosition, true);
            ColumnPolicy columnPolicy2 = ArrangementImpl.columnMeasurePolicy(LayoutHelpers.spacedBy(16.0f), columnAlignment, composer3, 0);
            int compressedLong2 = Long.hashCode(composer3.T);
            ComposeObservable currentCompositionLocalMap2 = composer3.m();
            Modifier materialized2 = FlowBuilder.materialize(composer3, scrollModifier);
            composer3.Z();
            if (composer3.S) {
                composer3.l(constructor);
            } else {
                composer3.j0();
            }
            ComposerEffects.set(composer3, setMeasurePolicy, columnPolicy2);
            ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap2);
            PathUtils.setCompositeKeyHash(compressedLong2, composer3, setKeyHash, composer3);
            ComposerEffects.set(composer3, setModifier, materialized2);
            // The intro card, prompt chips and question list appear only when no thread is open
            // and none is loading.
            if (threadDto == null && !z) {
                composer3.W(-1380924813);
                TitledCards.titledCard("Ask", null, null, null, "Ask your data", "Answered from your own ring and check-in numbers. If the numbers can't tell, it says so.", 0L, 0L, null, null, null, composer3, 221190, 0, 1998);
                Modifier paddedModifier = CoroutineLauncher.paddingDefault(companion, 20.0f, 0.0f, 2);
                ColumnPolicy columnPolicy3 = ArrangementImpl.columnMeasurePolicy(LayoutHelpers.spacedBy(8.0f), columnAlignment, composer3, 0);
                int compressedLong3 = Long.hashCode(composer3.T);
                ComposeObservable currentCompositionLocalMap3 = composer3.m();
                Modifier materialized3 = FlowBuilder.materialize(composer3, paddedModifier);
                composer3.Z();
                if (composer3.S) {
                    composer3.l(constructor);
                } else {
                    composer3.j0();
                }
                ComposerEffects.set(composer3, setMeasurePolicy, columnPolicy3);
                ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap3);
                PathUtils.setCompositeKeyHash(compressedLong3, composer3, setKeyHash, composer3);
                ComposerEffects.set(composer3, setModifier, materialized3);
                modifier2 = companion;
                SectionViews.sectionLabel("Try asking", null, null, null, composer3, 6, 14);
                SpacedArrangement spacing = LayoutHelpers.spacedBy(8.0f);
                StateCallbackLambda suggestions = new StateCallbackLambda((byte) 1);
                suggestions.first = onAskQuestion;
                suggestions.second = state;
                // The fence publishes the captured fields before the lambda is handed on; every
                // lambda below built with fields follows the same order.
                VarHandle.storeStoreFence();
                ComposableLambda2.flowRow(null, spacing, null, null, 0, 0, CoroutineLauncher.rememberComposableLambda(629362892, suggestions, composer3), composer3, 1572864, 61);
                composer3.q(true);
                // QuestionList's flags are rebuilt from this method's slots. State stays in place.
                // onSelectQuestion moves from bits 7-9 to 4-6 (>> 3, & 112). onRetry moves from
                // bits 13-15 to 7-9 (>> 6, & 896).
                QuestionList(state, onSelectQuestion, onRetry, composer3, ThreadsState.stability | i3 | ((i2 >> 3) & 112) | ((i2 >> 6) & 896));
                composer3.q(false);
            } else {
                modifier2 = companion;
                composer3.W(-1380101236);
                composer3.q(false);
            }
            if (z) {
                composer3.W(786765879);
                DelayRunner.loadingIndicator(null, 1, 0.0f, "Loading the conversation", composer3, 3120, 5);
            } else {
                composer3.W(-1379999060);
            }
            composer3.q(false);
            if (threadDto != null) {
                composer3.W(-1379959008);
                Modifier headerModifier = CoroutineLauncher.paddingSides(CoroutineLauncher.paddingDefault(modifier2, 20.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                ComposeBrush boxPolicy = ComposeColorUtils.boxMeasurePolicy(Alignments.headerAlignment, false);
                int compressedLong4 = Long.hashCode(composer3.T);
                ComposeObservable currentCompositionLocalMap4 = composer3.m();
                Modifier materialized4 = FlowBuilder.materialize(composer3, headerModifier);
                composer3.Z();
                if (composer3.S) {
                    composer3.l(constructor);
                } else {
                    composer3.j0();
                }
                ComposerEffects.set(composer3, setMeasurePolicy, boxPolicy);
                ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap4);
                PathUtils.setCompositeKeyHash(compressedLong4, composer3, setKeyHash, composer3);
                ComposerEffects.set(composer3, setModifier, materialized4);
                // The onAllQuestions slot moves from bits 10-12 down to bits 4-6, the slot of
                // textButton's second argument.
                PathHelper.textButton("All questions", onAllQuestions, androidx.compose.foundation.layout.b.c(modifier2, 1.0f), null, null, null, false, null, composer3, ((i2 >> 6) & 112) | 390, 248);
                composer3.q(true);
                // One row per message in list order, with no per-message key.
                Iterator<MessageDto> it = threadDto.getMessages().iterator();
                while (it.hasNext()) {
                    MessageRow(it.next(), ScreenModifiers.item(Modifier.Companion), composer3, MessageDto.$stable);
                }
                composer3.q(false);
            } else {
                composer3.W(-1379732212);
                composer3.q(false);
            }
            StatusMessage statusMessage = state.threadError;
            if (statusMessage == null) {
                composer3.W(-1379693742);
                composer3.q(false);
            } else {
                composer3.W(-1379693741);
                String str = statusMessage.text;
                // When an unreachable error arrives on a thread still waiting for an answer, a
                // waiting notice replaces the error text.
                if (statusMessage.unreachable && threadDto != null && threadDto.getHasPending()) {
                    str = "Can't reach Cove. Still waiting, and it will keep trying.";
                }
                TextAppearance statusStyle = TextStyles.status;
                long statusColor = ChartDimens.statusText;
                TextRangeProvider.text(str, ScreenModifiers.item(Modifier.Companion), statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer3, 0, 0, 131064);
                composer3.q(false);
            }
            if (z7) {
                composer3.W(786789257);
                CardsKt.noticeCard("This thread is full. Start a new one from All questions.", ScreenModifiers.item(Modifier.Companion), composer3, 6, 0);
            } else {
                composer3.W(-1379257044);
            }
            composer3.q(false);
            composer3.q(true);
            Modifier rowModifier = CoroutineLauncher.padding(androidx.compose.foundation.layout.b.c(Modifier.Companion, 1.0f), 20.0f, 16.0f);
            VerticalAlignment rowAlignment = Alignments.rowAlignment;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutHelpers.spacedBy(8.0f), rowAlignment, composer3, 48);
            int compressedLong5 = Long.hashCode(composer3.T);
            ComposeObservable currentCompositionLocalMap5 = composer3.m();
            Modifier materialized5 = FlowBuilder.materialize(composer3, rowModifier);
            composer3.Z();
            if (composer3.S) {
                composer3.l(constructor);
            } else {
                composer3.j0();
            }
            ComposerEffects.set(composer3, NodeKeys.setMeasurePolicy, rowPolicy);
            ComposerEffects.set(composer3, NodeKeys.setLocalMap, currentCompositionLocalMap5);
            ComposerEffects.set(composer3, NodeKeys.setKeyHash, Integer.valueOf(compressedLong5));
            ComposerEffects.applyNodeChanges(composer3);
            ComposerEffects.set(composer3, NodeKeys.setModifier, materialized5);
            String str2 = (String) inputText.getValue();
            WeightElement fieldWeight = new WeightElement(1.0f, true);
            // The field is editable only when nothing is pending or sending and the thread holds
            // fewer than 40 messages.
            boolean z8 = !z5 && !z7;
            ComposeCornerSize roundedCornerShape = CornerSizes.rounded(14.0f);
            TextAppearance bodyMedium = ((TypographyScale) composer3.k(TypographyHelper.local)).body;
            long container = ChartDimens.container;
            long disabledContainer = ChartDimens.disabledContainer;
            long accent = ChartDimens.accent;
            long outline = ChartDimens.outline;
            long text = ChartDimens.text;
            long placeholder = ChartDimens.placeholder;
            long unspecified = ColorUtils.unspecified;
            MotionStyles copy = FieldColorDefaults.colors((MotionTextStyles) composer3.k(ColorSchemeMapping.local), composer3).copy(text, text, unspecified, unspecified, container, container, disabledContainer, unspecified, accent, unspecified, null, accent, outline, outline, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, placeholder, placeholder, placeholder, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
            boolean changed = composer3.g(inputText);
            Object rememberedValue4 = composer3.L();
            if (changed || rememberedValue4 == empty) {
                EmitOnceLambda onValueChange = new EmitOnceLambda((byte) 1);
                rememberedValue4 = onValueChange;
                onValueChange.flow = inputText;
                VarHandle.storeStoreFence();
                composer3.g0(rememberedValue4);
            }
            ComposeCallback consumer = (ComposeCallback) rememberedValue4;
            InputDecorationLambda decoration = new InputDecorationLambda((byte) 1);
            decoration.first = z5;
            decoration.second = threadDto;
            VarHandle.storeStoreFence();
            ErrorWrapper.textField(str2, consumer, fieldWeight, z8, bodyMedium, CoroutineLauncher.rememberComposableLambda(895476605, decoration, composer3), null, null, null, 4, 0, roundedCornerShape, copy, composer3, 12582912);
            // While sending, z9 is true whatever the text, alongside the Busy state. Otherwise it
            // needs non-blank text, nothing pending and a thread that is not full.
            boolean z9 = z2 || !StringUtils.isBlank((String) inputText.getValue()) && !z5 && !z7;
            Busy busy = z2 ? Busy.Busy : Busy.Idle;
            // (i2 & 112) == 32 means onAskQuestion is marked changed; the click handler is rebuilt
            // then or when the text holder changes.
            boolean changedInstance2 = (i2 & 112) == 32 | composer3.g(inputText);
            Object rememberedValue5 = composer3.L();
            if (changedInstance2 || rememberedValue5 == empty) {
                ActionInvoker onAsk = new ActionInvoker((byte) 9);
                rememberedValue5 = onAsk;
                onAsk.first = onAskQuestion;
                onAsk.second = inputText;
                VarHandle.storeStoreFence();
                composer3.g0(rememberedValue5);
            }
            PathHelper.busyButton("Ask", (BooleanSupplier) rememberedValue5, null, busy, "Asking", null, z9, null, composer3, 24582, 164);
            composer3.q(true);
            composer3.q(true);
        } else {
            // Skipped pass: nothing is emitted and the caller's modifier is kept for the restart
            // lambda.
            composer3.R();
            modifier2 = modifier;
        }
        RestartScope endRestartGroup = composer3.s();
        if (endRestartGroup != null) {
            // The restart keeps the original flags i, not i2, so the change bits are worked out
            // again on restart.
            ArgsLambda restart = new ArgsLambda((byte) 0);
            restart.arg1 = state;
            restart.arg2 = onAskQuestion;
            restart.arg3 = onSelectQuestion;
            restart.arg4 = onAllQuestions;
            restart.arg5 = onRetry;
            restart.arg6 = modifier2;
            restart.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restart;
        }
    }

    /**
     * Renders one message as a full-width rounded surface followed by a card, both built from the
     * same message. Flags: message in bits 1-3, modifier in bits 4-6.
     */
    public static final void MessageRow(MessageDto messageDto, Modifier modifier, Composer composer, int i) {
        int i2;
        Objects.requireNonNull(messageDto);
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.X(1770217954);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer2.g(messageDto) : composer2.i(messageDto)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.g(modifier) ? 32 : 16;
        }
        // 18 = 2 + 16, both slots unchanged; the mask 19 adds bit 0.
        if (composer2.O(i2 & 1, (i2 & 19) != 18)) {
            SpacedArrangement spacing = LayoutHelpers.spacedBy(8.0f);
            ColumnPolicy columnPolicy = ArrangementImpl.columnMeasurePolicy(spacing, Alignments.columnAlignment, composer2, 0);
            int compressedLong = Long.hashCode(composer2.T);
            ComposeObservable currentCompositionLocalMap = composer2.m();
            Modifier materialized = FlowBuilder.materialize(composer2, modifier);
            composer2.Z();
            boolean inserting = composer2.S;
            NodeFactory constructor = LayoutNode.X;
            if (inserting) {
                composer2.l(constructor);
            } else {
                composer2.j0();
            }
            NodeSetter setMeasurePolicy = NodeKeys.setMeasurePolicy;
            ComposerEffects.set(composer2, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeKeys.setLocalMap;
            ComposerEffects.set(composer2, setLocalMap, currentCompositionLocalMap);
            NodeSetter setKeyHash = NodeKeys.setKeyHash;
            ComposerEffects.set(composer2, setKeyHash, Integer.valueOf(compressedLong));
            ComposerEffects.applyNodeChanges(composer2);
            NodeSetter setModifier = NodeKeys.setModifier;
            ComposerEffects.set(composer2, setModifier, materialized);
            Modifier fillWidth = androidx.compose.foundation.layout.b.c(Modifier.Companion, 1.0f);
            ComposeBrush boxPolicy = ComposeColorUtils.boxMeasurePolicy(Alignments.messageAlignment, false);
            int compressedLong2 = Long.hashCode(composer2.T);
            ComposeObservable currentCompositionLocalMap2 = composer2.m();
            Modifier materialized2 = FlowBuilder.materialize(composer2, fillWidth);
            composer2.Z();
            if (composer2.S) {
                composer2.l(constructor);
            } else {
                composer2.j0();
            }
            ComposerEffects.set(composer2, setMeasurePolicy, boxPolicy);
            ComposerEffects.set(composer2, setLocalMap, currentCompositionLocalMap2);
            PathUtils.setCompositeKeyHash(compressedLong2, composer2, setKeyHash, composer2);
            ComposerEffects.set(composer2, setModifier, materialized2);
            ComposeCornerSize roundedCornerShape = CornerSizes.rounded(24.0f);
            long secondary = ((MotionTextStyles) composer2.k(ColorSchemeMapping.local)).secondary;
            MessageLambda bubble = new MessageLambda((byte) 0);
            bubble.first = messageDto;
            VarHandle.storeStoreFence();
            ChipLabel.surface(null, roundedCornerShape, secondary, 0L, 0.0f, null, CoroutineLauncher.rememberComposableLambda(602715321, bubble, composer2), composer2, 12582912, 121);
            composer2.q(true);
            MessageLambda answer = new MessageLambda((byte) 1);
            answer.first = messageDto;
            VarHandle.storeStoreFence();
            CardsKt.card(null, CoroutineLauncher.rememberComposableLambda(-1631556588, answer, composer2), composer2, 48, 1);
            composer2.q(true);
        } else {
            composer2.R();
        }
        RestartScope endRestartGroup = composer2.s();
        if (endRestartGroup != null) {
            MessageArgsLambda restart = new MessageArgsLambda((byte) 0);
            restart.first = messageDto;
            restart.second = modifier;
            restart.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restart;
        }
    }

    /**
     * Shows earlier questions, an error with retry, or nothing. Flags: state in bits 1-3, select
     * callback in 4-6, retry in 7-9.
     */
    public static final void QuestionList(ThreadsState threadsState, ComposeCallback composeCallback, BooleanSupplier booleanSupplier, Composer composer, int i) {
        int i2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.X(-1981240433);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer2.g(threadsState) : composer2.i(threadsState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.i(composeCallback) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.i(booleanSupplier) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128, all three slots unchanged; the mask 147 adds bit 0.
        if (composer2.O(i2 & 1, (i2 & 147) != 146)) {
            ThreadsState threadsState2 = threadsState;
            // While the first load runs with an empty list, nothing is drawn.
            if (threadsState2.questionsLoading && threadsState2.questions.isEmpty()) {
                composer2.W(-1301539245);
                composer2.q(false);
            } else {
                StatusMessage statusMessage = threadsState2.questionsError;
                // Loaded questions win over an error: the error view appears only when the list is
                // empty.
                if (statusMessage == null || !threadsState2.questions.isEmpty()) {
                    if (!threadsState2.questions.isEmpty()) {
                        composer2.W(-1301523501);
                        Modifier itemModifier = ScreenModifiers.item(Modifier.Companion);
                        StateCallbackLambda questionRows = new StateCallbackLambda((byte) 0);
                        questionRows.second = threadsState2;
                        questionRows.first = composeCallback;
                        VarHandle.storeStoreFence();
                        SectionViews.sectionCard(itemModifier, 0.0f, 4.0f, CoroutineLauncher.rememberComposableLambda(919017049, questionRows, composer2), composer2, 3072, 2);
                        composer2.q(false);
                    } else {
                        composer2.W(-1301500013);
                        composer2.q(false);
                    }
                } else {
                    composer2.W(-1301533332);
                    // The retry slot moves from bits 7-9 to 10-12 (<< 3, & 7168) to match
                    // errorState's fourth argument. The heading depends on the unreachable flag.
                    DelayRunner.errorState(ScreenModifiers.item(Modifier.Companion), statusMessage.unreachable ? "Can't load earlier questions" : "Couldn't load your questions", null, booleanSupplier, false, true, composer2, ((i2 << 3) & 7168) | 196608, 20);
                    composer2.q(false);
                }
            }
        } else {
            composer2.R();
        }
        RestartScope endRestartGroup = composer2.s();
        if (endRestartGroup != null) {
            SwitchLambdaHolder restart = new SwitchLambdaHolder((byte) 2);
            restart.first = threadsState;
            restart.second = composeCallback;
            restart.third = booleanSupplier;
            restart.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restart;
        }
    }

    static {
        // Suggested prompts: a short title and the question that is asked.
        InsightPrompt[] prompts = new InsightPrompt[6];
        InsightPrompt prompt = new InsightPrompt();
        prompt.title = "Lowest heart rate";
        prompt.question = "Was my lowest heart rate higher than usual this week?";
        prompts[0] = prompt;
        VarHandle.storeStoreFence();
        InsightPrompt prompt1 = new InsightPrompt();
        prompt1.title = "HRV this month";
        prompt1.question = "How has my HRV changed this month?";
        prompts[1] = prompt1;
        VarHandle.storeStoreFence();
        InsightPrompt prompt2 = new InsightPrompt();
        prompt2.title = "Skin temperature";
        prompt2.question = "Did my skin temperature drift from my normal?";
        prompts[2] = prompt2;
        VarHandle.storeStoreFence();
        InsightPrompt prompt3 = new InsightPrompt();
        prompt3.title = "Bedtime and HRV";
        prompt3.question = "Does a later bedtime change my HRV?";
        prompts[3] = prompt3;
        VarHandle.storeStoreFence();
        InsightPrompt prompt4 = new InsightPrompt();
        prompt4.title = "Nights with drinks";
        prompt4.question = "How did I sleep the nights I had drinks?";
        prompts[4] = prompt4;
        VarHandle.storeStoreFence();
        InsightPrompt prompt5 = new InsightPrompt();
        prompt5.title = "After late caffeine";
        prompt5.question = "What happened to my lowest heart rate after late caffeine?";
        prompts[5] = prompt5;
        VarHandle.storeStoreFence();
        // INSIGHT_PROMPTS holds exactly these six prompts, in this order.
        INSIGHT_PROMPTS = ListUtils.listOf(prompts);
        ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(INSIGHT_PROMPTS, 10));
        Iterator it = INSIGHT_PROMPTS.iterator();
        while (it.hasNext()) {
            arrayList.add(((InsightPrompt) it.next()).question);
        }
    }
}
