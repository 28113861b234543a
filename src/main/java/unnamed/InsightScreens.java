/*
 * Compose screens for asking questions about the user's own data. AskPanel builds a full-height
 * column with two parts. The first is a weighted scroll area holding either the intro card with
 * suggestion chips and QuestionList, or the current thread's MessageRow entries, plus loading,
 * error and full-thread notices. Below it sits a row with the text field and the Ask button. The
 * typed text lives in saveable state inside AskPanel, while everything else is read from the
 * ThreadsState passed in, and user actions leave only through the callbacks. Each composable
 * registers a restart lambda holding its original arguments, so the composer can rerun it on its
 * own.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import dev.welmerio.halo.feature.insights.data.MessageDto;
import dev.welmerio.halo.feature.insights.data.ThreadDto;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class InsightScreens {
    /**
     * Six suggested prompts, each a short title plus the question text, built once by the static
     * initializer in array order.
     */
    public static final List INSIGHT_PROMPTS;

    /**
     * Renders the whole ask panel from state. i carries the caller's change flags in a three-bit
     * slot per argument (masks 6, 48, 384, 3072, 24576 and, for modifier, 196608), and bit 0
     * forces execution. When a slot is left at zero, the composer is asked directly and the slot
     * is filled with its higher bit for changed or its lower bit for unchanged. After these
     * checks, i2 describes every argument.
     */
    public static final void AskPanel(ThreadsState state, Function1 onAskQuestion, Function1 onSelectQuestion, Function0 onAllQuestions, Function0 onRetry, Modifier modifier, Composer composer, int i) {
        int i2;
        Modifier modifier2;
        Objects.requireNonNull(state);
        boolean z = state.threadLoading;
        boolean z2 = state.sending;
        Objects.requireNonNull(onAskQuestion);
        Objects.requireNonNull(onSelectQuestion);
        Objects.requireNonNull(onAllQuestions);
        Objects.requireNonNull(onRetry);
        Composer composer3 = composer;
        composer3.startRestartGroup(1108746602);
        if ((i & 6) == 0) {
            // When bit 8 is set, state is compared by identity with changedInstance; otherwise
            // changed compares it by equality.
            i2 = (((i & 8) == 0 ? composer3.changed(state) : composer3.changedInstance(state)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer3.changedInstance(onAskQuestion) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer3.changedInstance(onSelectQuestion) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer3.changedInstance(onAllQuestions) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer3.changedInstance(onRetry) ? 16384 : 8192;
        }
        // The modifier argument is always treated as its default value.
        i2 |= 196608;
        // Mask 74899 keeps bit 0 plus the unchanged bit of each slot (2, 16, 128, 1024, 8192,
        // 65536). If all five arguments were reported unchanged, i2 holds 2+16+128+1024+8192 plus
        // 196608, which masks to 74898, and with no force bit the body is skipped. Any changed
        // argument, or bit 0, makes it run.
        if (composer3.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            Object rememberedValue = composer3.rememberedValue();
            // rememberedValue returns the Empty marker only the first time this slot is composed,
            // so the initial-value lambda is created once and then reused.
            if (rememberedValue == empty) {
                rememberedValue = new AskLambdas(AskLambdas.INPUT_START);
                composer3.updateRememberedValue(rememberedValue);
            }
            // The typed text survives recomposition and saved-state restoration. No keys are
            // passed, so a change in state never resets it. Its starting value comes from the
            // INPUT_START lambda.
            MutableState inputText = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Function0) rememberedValue, composer3, 0);
            int i3 = i2 & 14;
            // The clear-sent effect is rebuilt when state is reported changed (slot value 4), when
            // an unstable state is a new instance, or when inputText is a different state object;
            // otherwise the remembered one is reused.
            boolean changedInstance = (i3 == 4 || (i2 & 8) != 0 && composer3.changedInstance(state)) | composer3.changed(inputText);
            Object rememberedValue2 = composer3.rememberedValue();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new AskEffect(AskEffect.CLEAR_SENT, state, inputText, null);
                composer3.updateRememberedValue(rememberedValue2);
            }
            // Keyed on the sending flag alone, so the effect restarts each time sending flips, for
            // example from true to false after a question goes out. It runs with the state and
            // inputText captured when it was last rebuilt.
            EffectsKt.LaunchedEffect(Boolean.valueOf(z2), (Function2) rememberedValue2, composer3, 0);
            ThreadDto threadDto = state.thread;
            // Input is locked while the thread waits on a pending answer or a send is in flight.
            boolean z5 = (threadDto != null && threadDto.getHasPending()) || z2;
            // A thread holding 40 or more messages takes no further questions.
            boolean z7 = threadDto != null && threadDto.getMessages().size() >= 40;
            Modifier columnModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer3, 0);
            int compressedLong = Long.hashCode(composer3.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer3.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer3, columnModifier);
            // Every layout node here follows the same order: startReusableNode, then createNode on
            // first insert or useNode on reuse, then the measure policy, composition locals, key
            // hash and modifier setters, and later one endNode. The outer column opened here is
            // closed by the last endNode in this method.
            composer3.startReusableNode();
            boolean inserting = composer3.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerEffects.set(composer3, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerEffects.set(composer3, setKeyHash, Integer.valueOf(compressedLong));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerEffects.set(composer3, setModifier, materialized);
            // Scroll position starts at 0 and is remembered, so it persists across recompositions.
            ScrollState scrollPosition = ScrollKt.rememberScrollState(0, composer3, 0, 1);
            List<MessageDto> messages;
            Integer messageCount;
            // Message count and pending flag are null when there is no thread; they serve only as
            // keys for the scroll effect.
            if (threadDto != null && (messages = threadDto.getMessages()) != null) {
                messageCount = messages.size();
            } else {
                messageCount = null;
            }
            Boolean hasPending = threadDto != null ? Boolean.valueOf(threadDto.getHasPending()) : null;
            boolean changed4 = composer3.changedInstance(threadDto) | composer3.changed(scrollPosition);
            Object rememberedValue3 = composer3.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new AskEffect(AskEffect.SCROLL_TO_END, state, null, scrollPosition);
                composer3.updateRememberedValue(rememberedValue3);
            }
            // Restarts the scroll-to-end effect whenever the message count or the pending flag
            // changes. For example, a count going from 3 to 4 restarts it. A new thread object
            // with the same count and flag only rebuilds the lambda, without restarting the
            // effect.
            EffectsKt.LaunchedEffect(messageCount, hasPending, (Function2) rememberedValue3, composer3, 0);
            // Weight 1 with fill takes all the height the bottom input row leaves, and the scroll
            // modifier lets this column scroll within it.
            Modifier mn = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            Modifier scrollModifier = LayoutKit.verticalScroll(SizeKt.fillMaxWidth(mn, 1.0f), scrollPosition, true);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(16.0f), columnAlignment, composer3, 0);
            int compressedLong2 = Long.hashCode(composer3.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer3, scrollModifier);
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            ComposerEffects.set(composer3, setMeasurePolicy, columnPolicy2);
            ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap2);
            PathUtils.setCompositeKeyHash(compressedLong2, composer3, setKeyHash, composer3);
            ComposerEffects.set(composer3, setModifier, materialized2);
            // The intro block shows only when there is no thread and none is loading. Each branch
            // opens a replace group with its own key, and the empty group on the other side keeps
            // the group structure aligned between compositions.
            if (threadDto == null && !z) {
                composer3.startReplaceGroup(-1380924813);
                UiKit.checkInCard("Ask", null, null, null, "Ask your data", "Answered from your own ring and check-in numbers. If the numbers can't tell, it says so.", 0L, 0L, null, null, null, composer3, 221190, 0);
                Modifier paddedModifier = ComposeHelpers.paddingSymmetricDefault(companion, 20.0f, 0.0f, 2);
                MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0f), columnAlignment, composer3, 0);
                int compressedLong3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap3 = composer3.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer3, paddedModifier);
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(constructor);
                } else {
                    composer3.useNode();
                }
                ComposerEffects.set(composer3, setMeasurePolicy, columnPolicy3);
                ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap3);
                PathUtils.setCompositeKeyHash(compressedLong3, composer3, setKeyHash, composer3);
                ComposerEffects.set(composer3, setModifier, materialized3);
                modifier2 = companion;
                SectionViews.sectionLabel("Try asking", null, null, null, composer3, 6, 14);
                Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(8.0f);
                // The suggestion chips receive onAskQuestion and state through this lambda object.
                // The fence orders its field writes before it is handed to the composer.
                ThreadSectionContent suggestions = new ThreadSectionContent((byte) 1);
                suggestions.owner = onAskQuestion;
                suggestions.threads = state;
                VarHandle.storeStoreFence();
                FlowLayoutKt.FlowRow(null, spacing, null, null, 0, 0, ChartDrawing.composableLambda(629362892, suggestions, composer3), composer3, 1572864, 61);
                // Closes the padded column before QuestionList, so the list sits directly in the
                // scroll column rather than inside the 20-unit side padding.
                composer3.endNode();
                // QuestionList's flags are rebuilt from i2. State keeps its slot,
                // onSelectQuestion's bits 7-9 shift right by 3 to bits 4-6, and onRetry's bits
                // 13-15 shift right by 6 to bits 7-9. Example: a changed onRetry sets 16384, which
                // becomes 256, QuestionList's changed value for its third argument.
                QuestionList(state, onSelectQuestion, onRetry, composer3, i3 | ((i2 >> 3) & 112) | ((i2 >> 6) & 896));
                composer3.endReplaceGroup();
            } else {
                modifier2 = companion;
                composer3.startReplaceGroup(-1380101236);
                composer3.endReplaceGroup();
            }
            // The loading indicator does not depend on the thread check, so it can appear
            // alongside an existing thread while it reloads.
            if (z) {
                composer3.startReplaceGroup(786765879);
                MeasureHelper.progressIndicator(AskComposables.item(Modifier.Companion), 1, 0.0f, "Loading the conversation", composer3, 3120, 5);
            } else {
                composer3.startReplaceGroup(-1379999060);
            }
            composer3.endReplaceGroup();
            // With a thread, a header box holding the All questions button comes first, followed
            // by one MessageRow per message in list order.
            if (threadDto != null) {
                composer3.startReplaceGroup(-1379959008);
                Modifier headerModifier = ComposeHelpers.paddingDefault(ComposeHelpers.paddingSymmetricDefault(modifier2, 20.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                int compressedLong4 = Long.hashCode(composer3.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap4 = composer3.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(composer3, headerModifier);
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(constructor);
                } else {
                    composer3.useNode();
                }
                ComposerEffects.set(composer3, setMeasurePolicy, boxPolicy);
                ComposerEffects.set(composer3, setLocalMap, currentCompositionLocalMap4);
                PathUtils.setCompositeKeyHash(compressedLong4, composer3, setKeyHash, composer3);
                ComposerEffects.set(composer3, setModifier, materialized4);
                // onAllQuestions' slot moves from bits 10-12 to bits 4-6, matching the button's
                // second argument. The value 390 marks the label and the third argument as static.
                AskComposables.textButton("All questions", onAllQuestions, SizeKt.fillMaxWidth(modifier2, 1.0f), null, null, null, false, null, composer3, ((i2 >> 6) & 112) | 390, 248);
                composer3.endNode();
                Iterator<MessageDto> it = threadDto.getMessages().iterator();
                while (it.hasNext()) {
                    MessageRow(it.next(), ScreenModifiers.item(Modifier.Companion), composer3, MessageDto.$stable);
                }
                composer3.endReplaceGroup();
            } else {
                composer3.startReplaceGroup(-1379732212);
                composer3.endReplaceGroup();
            }
            StatusMessage statusMessage = state.threadError;
            if (statusMessage == null) {
                composer3.startReplaceGroup(-1379693742);
                composer3.endReplaceGroup();
            } else {
                composer3.startReplaceGroup(-1379693741);
                String str = statusMessage.text;
                // Unreachable errors are reworded only while the thread still has a pending
                // answer; any other error shows its own text.
                if (statusMessage.unreachable && threadDto != null && threadDto.getHasPending()) {
                    str = "Can't reach Cove. Still waiting, and it will keep trying.";
                }
                long statusColor = ChartDimens.statusText;
                Texts.text(str, AskComposables.item(Modifier.Companion), statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0);
                composer3.endReplaceGroup();
            }
            // Shown together with the disabled field and button once the thread reaches the
            // message limit.
            if (z7) {
                composer3.startReplaceGroup(786789257);
                CardsKt.noticeCard("This thread is full. Start a new one from All questions.", ScreenModifiers.item(Modifier.Companion), composer3, 6, 0);
            } else {
                composer3.startReplaceGroup(-1379257044);
            }
            composer3.endReplaceGroup();
            // Ends the scroll column, so the input row that follows is its sibling and stays at
            // the bottom of the outer column.
            composer3.endNode();
            Modifier rowModifier = LayoutModifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 20.0f, 16.0f);
            Alignment.Vertical rowAlignment = Alignment.Companion.getBottom();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0f), rowAlignment, composer3, 48);
            int compressedLong5 = Long.hashCode(composer3.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap5 = composer3.getCurrentCompositionLocalMap();
            Modifier materialized5 = ComposedModifierKt.materializeModifier(composer3, rowModifier);
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            ComposerEffects.set(composer3, NodeKeys.setMeasurePolicy, rowPolicy);
            ComposerEffects.set(composer3, NodeKeys.setLocalMap, currentCompositionLocalMap5);
            ComposerEffects.set(composer3, NodeKeys.setKeyHash, Integer.valueOf(compressedLong5));
            ComposerEffects.set(composer3, NodeKeys.setModifier, materialized5);
            String str2 = (String) inputText.getValue();
            Modifier fieldWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // The field is editable only when input is not locked and the thread is not full.
            boolean z8 = !z5 && !z7;
            // The field's shape (rounded 14), text style (bodyMedium) and colours (ChartDimens
            // container, disabledContainer, accent, outline, text, placeholder) are in askField.
            boolean changed = composer3.changed(inputText);
            Object rememberedValue4 = composer3.rememberedValue();
            if (changed || rememberedValue4 == empty) {
                // Remembered per inputText object; the lambda writes each edit back into that
                // state.
                AskLambdas onValueChange = new AskLambdas(AskLambdas.SET_INPUT);
                rememberedValue4 = onValueChange;
                onValueChange.item = inputText;
                VarHandle.storeStoreFence();
                composer3.updateRememberedValue(rememberedValue4);
            }
            Function1 consumer = (Function1) rememberedValue4;
            // Placeholder content is rebuilt on every composition with the current locked flag and
            // thread.
            AskLambdas decoration = new AskLambdas(AskLambdas.PLACEHOLDER);
            decoration.locked = z5;
            decoration.item = threadDto;
            VarHandle.storeStoreFence();
            AskComposables.askField(str2, consumer, fieldWeight, z8, ChartDrawing.composableLambda(895476605, decoration, composer3), composer3, 0);
            // || binds looser than &&, so the button is enabled while sending, or when the text is
            // not blank and input is neither locked nor full. Example: with sending false and text
            // "  ", the text is blank, so the button is disabled. With sending true, it stays
            // enabled even though input is locked.
            boolean z9 = z2 || !StringUtils.isBlank((String) inputText.getValue()) && !z5 && !z7;
            Busy busy = z2 ? Busy.Busy : Busy.Idle;
            // Rebuilt when onAskQuestion is reported changed (slot value 32) or when inputText is
            // a different state object.
            boolean changedInstance2 = (i2 & 112) == 32 | composer3.changed(inputText);
            Object rememberedValue5 = composer3.rememberedValue();
            if (changedInstance2 || rememberedValue5 == empty) {
                AskLambdas onAsk = new AskLambdas(AskLambdas.ASK);
                rememberedValue5 = onAsk;
                onAsk.owner = onAskQuestion;
                onAsk.item = inputText;
                VarHandle.storeStoreFence();
                composer3.updateRememberedValue(rememberedValue5);
            }
            // Busy while sending, which gives the button its in-progress form with the label
            // Asking.
            AskComposables.busyButton("Ask", (Function0) rememberedValue5, null, busy, "Asking", null, z9, null, composer3, 24582, 164);
            composer3.endNode();
            // The first endNode closes the input row; the second closes the outer column opened at
            // the start of the body.
            composer3.endNode();
        } else {
            // Nothing changed and no force bit is set, so the whole group is skipped, and the
            // given modifier is kept for the restart lambda.
            composer3.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
        // A scope is returned only when this composition read observable state. The restart lambda
        // stores the arguments and the original flags so the composer can call AskPanel again on
        // its own.
        if (endRestartGroup != null) {
            AskLambdas restart = new AskLambdas(AskLambdas.ASK_PANEL_RESTART);
            restart.arguments = new Object[]{state, onAskQuestion, onSelectQuestion, onAllQuestions, onRetry, modifier2};
            restart.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Draws one message. A full-width box aligned top-end holds a surface with 24-unit rounded
     * corners in the secondary colour, and a card follows below it. Both bodies are lambda objects
     * given the same message, mode 0 for the surface and mode 1 for the card.
     */
    public static final void MessageRow(MessageDto messageDto, Modifier modifier, Composer composer, int i) {
        int i2;
        Objects.requireNonNull(messageDto);
        Composer composer2 = composer;
        composer2.startRestartGroup(1770217954);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer2.changed(messageDto) : composer2.changedInstance(messageDto)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changed(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the unchanged bit of both slots. The value 18 means both
        // arguments are unchanged and nothing forces a run, so the body is skipped.
        if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(8.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer2, 0);
            int compressedLong = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
            composer2.startReusableNode();
            boolean inserting = composer2.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerEffects.set(composer2, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerEffects.set(composer2, setLocalMap, currentCompositionLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerEffects.set(composer2, setKeyHash, Integer.valueOf(compressedLong));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerEffects.set(composer2, setModifier, materialized);
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopEnd(), false);
            int compressedLong2 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, fillWidth);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposerEffects.set(composer2, setMeasurePolicy, boxPolicy);
            ComposerEffects.set(composer2, setLocalMap, currentCompositionLocalMap2);
            PathUtils.setCompositeKeyHash(compressedLong2, composer2, setKeyHash, composer2);
            ComposerEffects.set(composer2, setModifier, materialized2);
            Shape roundedCornerShape = AskComposables.rounded(24.0f);
            long secondary = AskComposables.secondaryColor(composer2, 0);
            AnswerPanelLambda bubble = new AnswerPanelLambda((byte) 0);
            bubble.message = messageDto;
            VarHandle.storeStoreFence();
            MaterialSurface.surface(null, roundedCornerShape, secondary, 0L, 0.0f, null, ChartDrawing.composableLambda(602715321, bubble, composer2), composer2, 12582912, 121);
            // Closing the box before the card makes the card the next child of the column, 8 units
            // below.
            composer2.endNode();
            AnswerPanelLambda answer = new AnswerPanelLambda((byte) 1);
            answer.message = messageDto;
            VarHandle.storeStoreFence();
            CardsKt.card(null, ChartDrawing.composableLambda(-1631556588, answer, composer2), composer2, 48, 1);
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            AskLambdas restart = new AskLambdas(AskLambdas.MESSAGE_ROW_RESTART);
            restart.arguments = new Object[]{messageDto, modifier};
            restart.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Lists earlier questions under the ask intro, with four outcomes. It shows nothing while a
     * load runs with an empty list, and a retry banner when loading failed with nothing listed. It
     * shows a section card whenever questions exist, even if an error is set, and nothing
     * otherwise.
     */
    public static final void QuestionList(ThreadsState threadsState, Function1 composeCallback, Function0 booleanSupplier, Composer composer, int i) {
        int i2;
        Composer composer2 = composer;
        composer2.startRestartGroup(-1981240433);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer2.changed(threadsState) : composer2.changedInstance(threadsState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changedInstance(composeCallback) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changedInstance(booleanSupplier) ? 256 : 128;
        }
        // Mask 147 covers bit 0 and the unchanged bit of each of the three slots (2, 16, 128). The
        // value 146 means all three are unchanged with no force bit, so the group is skipped.
        if (composer2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            ThreadsState threadsState2 = threadsState;
            if (threadsState2.questionsLoading && threadsState2.questions.isEmpty()) {
                composer2.startReplaceGroup(-1301539245);
                composer2.endReplaceGroup();
            } else {
                StatusMessage statusMessage = threadsState2.questionsError;
                if (statusMessage == null || !threadsState2.questions.isEmpty()) {
                    if (!threadsState2.questions.isEmpty()) {
                        composer2.startReplaceGroup(-1301523501);
                        Modifier itemModifier = ScreenModifiers.item(Modifier.Companion);
                        ThreadSectionContent questionRows = new ThreadSectionContent((byte) 0);
                        questionRows.threads = threadsState2;
                        questionRows.owner = composeCallback;
                        VarHandle.storeStoreFence();
                        HaloUtilsKt.SectionCard(itemModifier, 0.0f, 4.0f, ChartDrawing.composableLambda(919017049, questionRows, composer2), composer2, 3072, 2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1301500013);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(-1301533332);
                    // The wording depends on whether the error was an unreachable one.
                    // booleanSupplier is the retry action, and its slot shifts left by 3, from
                    // bits 7-9 to bits 10-12, to match the banner's fourth argument. The value
                    // 196608 marks the sixth argument as static.
                    CommonViews.banner(AskComposables.item(Modifier.Companion), statusMessage.unreachable ? "Can't load earlier questions" : "Couldn't load your questions", null, booleanSupplier, false, true, composer2, ((i2 << 3) & 7168) | 196608);
                    composer2.endReplaceGroup();
                }
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            AskLambdas restart = new AskLambdas(AskLambdas.QUESTION_LIST_RESTART);
            // Stores the three arguments and the caller's flags so a recomposition reruns
            // QuestionList with the same inputs.
            restart.arguments = new Object[]{threadsState, composeCallback, booleanSupplier};
            restart.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    static {
        // Suggested prompts: a short title and the question that is asked.
        InsightPrompt[] prompts = new InsightPrompt[6];
        // Each prompt's fields are set before the prompt is stored in the array, and a fence
        // follows each store.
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
        // INSIGHT_PROMPTS keeps the array order.
        INSIGHT_PROMPTS = ListUtils.listOf(prompts);
        ArrayList arrayList = new ArrayList(INSIGHT_PROMPTS.size());
        Iterator it = INSIGHT_PROMPTS.iterator();
        while (it.hasNext()) {
            arrayList.add(((InsightPrompt) it.next()).question);
        }
    }
}
