/*
 * A composable body with two variants selected by kind. Kind 0 lays out a section header and one
 * clickable row per thread summary in threads.items. Any other kind lays out one badge per entry
 * of InsightScreens.INSIGHT_PROMPTS. Both variants read the owner callback and threads state from
 * fields that must be set before invoke runs. Both remember a click lambda per item, rebuilt only
 * when owner or that item changes. The three invoke arguments are a scope receiver, the Composer
 * and an Integer of change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import dev.welmerio.halo.feature.insights.data.ThreadSummaryDto;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ThreadSectionContent implements Function3 {
    public Function1 owner;
    public ThreadsState threads;
    /**
     * Picks the branch in invoke: 0 for the thread list, any other value for the prompt badges.
     */
    public final byte kind;

    public ThreadSectionContent(byte b) {
        this.kind = b;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0: {
                ThreadsState threads = this.threads;
                Function1 owner = this.owner;
                Object composeRowScope = obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                composeRowScope.getClass();
                // parametersChanged is false exactly when the flag bits masked by 0x11 equal 16.
                // Combined with the low bit, it decides through shouldExecute whether the body
                // runs or the group is skipped.
                boolean parametersChanged = (flags & 0x11) != 16;
                Composer h = composer;
                if (h.shouldExecute(parametersChanged, flags & 1)) {
                    SectionViews.SectionHeader("Earlier questions", null, null, null, h, 6, 14);
                    // An empty threads.items leaves only the header on screen.
                    for (ThreadSummaryDto dto : (List<ThreadSummaryDto>) threads.questions) {
                        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // Uses | rather than || so both comparisons always run and the composer
                        // records both values in order.
                        boolean changed = h.changed(owner) | h.changedInstance(dto);
                        Object onClick = h.rememberedValue();
                        // A new ItemLambda (variant 7) capturing owner and this dto replaces the
                        // remembered one when either input changed, or when nothing has been
                        // remembered at this slot yet.
                        if (changed || onClick == empty) {
                            AskLambdas lambda = new AskLambdas(AskLambdas.OPEN_THREAD);
                            onClick = lambda;
                            lambda.owner = owner;
                            lambda.item = dto;
                            // Publishes the captured fields before the lambda is stored for reuse.
                            VarHandle.storeStoreFence();
                            h.updateRememberedValue(onClick);
                        }
                        // The row fills the full width and becomes clickable through the
                        // remembered lambda before padding is applied around it.
                        Modifier padded = ComposeHelpers.paddingSymmetricDefault(
                                AskComposables.clickable(fillMaxWidth, (Function0) onClick),
                                0.0F, 12.0F, 1);
                        Arrangement.HorizontalOrVertical shape = LayoutModifiers.spacedBy(8.0F);
                        Alignment.Companion.getClass();
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(shape, Alignment.Companion.getTop(), h, 48);
                        int hash = Long.hashCode(h.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = h.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(h, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeKeys nodeKeys = NodeKeys.INSTANCE;
                        // Opens the row's layout node. On first composition (inserting) a new node
                        // is created, otherwise the existing one is reused. The measure policy,
                        // composition locals, hash and modifier are then written to it.
                        h.startReusableNode();
                        if (h.getInserting()) {
                            h.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            h.useNode();
                        }
                        ComposerEffects.set(h, NodeKeys.MeasurePolicyKey, measurePolicy);
                        ComposerEffects.set(h, NodeKeys.LocalsKey, localMap);
                        Integer hashValue = hash;
                        ComposerEffects.set(h, NodeKeys.HashKey, hashValue);
                        NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
                        ComposerEffects.set(h, NodeKeys.ModifierKey, materialized);
                        String title = dto.getTitle();
                        // A blank or empty title falls back to the label Question.
                        if (StringUtils.isBlankOrEmpty(title)) {
                            title = "Question";
                        }
                        Texts.text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0L, 0L, 0L,
                                null, 0L, 0, false, 1, 0, null, h, 0, 0);
                        // Pending threads show a waiting caption and the others show their message
                        // count. Each branch opens its own replace group, so switching between
                        // them replaces the content instead of mismatching slots.
                        if (dto.getPending()) {
                            h.startReplaceGroup(-902986383);
                            CardsKt.Caption("waiting…", null, h, 6, 2);
                        } else {
                            h.startReplaceGroup(-902985482);
                            CardsKt.Caption(String.valueOf(dto.getMessages()), null, h, 0, 2);
                        }
                        // end(false) closes the replace group opened in the branch above.
                        // end(true) closes the node begun by startNode, so each row's groups stay
                        // balanced.
                        h.endReplaceGroup();
                        h.endNode();
                    }
                } else {
                    // When nothing changed, the whole group is skipped and the previous output is
                    // kept.
                    h.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                Function1 owner = this.owner;
                ThreadsState threadsState = this.threads;
                Object scopeReceiver = obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scopeReceiver.getClass();
                boolean parametersChanged = (flags & 0x11) != 16;
                Composer h = composer;
                if (h.shouldExecute(parametersChanged, flags & 1)) {
                    // Lays out one DayBadge per prompt, titled with prompt.title and given the
                    // negation of threadsState.enabled.
                    for (InsightPrompt prompt : (List<InsightPrompt>) InsightScreens.INSIGHT_PROMPTS) {
                        String title = prompt.title;
                        boolean changed = h.changed(owner) | h.changed(prompt);
                        Object onClick = h.rememberedValue();
                        // Uses the same remember pattern as the thread rows, here with ItemLambda
                        // variant 8 capturing the prompt.
                        if (changed || onClick == empty) {
                            AskLambdas lambda = new AskLambdas(AskLambdas.ASK_PROMPT);
                            onClick = lambda;
                            lambda.owner = owner;
                            lambda.item = prompt;
                            VarHandle.storeStoreFence();
                            h.updateRememberedValue(onClick);
                        }
                        AskComposables.promptChip(title, false, (Function0) onClick,
                                ComposeHelpers.paddingDefault(Modifier.Companion, 0.0F, 0.0F, 0.0F, 8.0F, 7),
                                !threadsState.sending, h, 48, 0);
                    }
                } else {
                    h.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
