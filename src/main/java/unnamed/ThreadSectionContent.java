/*
 * A composable body with two variants selected by kind. Kind 0 lays out a section header and one
 * clickable row per thread summary in threads.items. Any other kind lays out one badge per entry
 * of InsightScreens.INSIGHT_PROMPTS. Both variants read the owner callback and threads state from
 * fields that must be set before invoke runs. Both remember a click lambda per item, rebuilt only
 * when owner or that item changes. The three invoke arguments are a scope receiver, the Composer
 * and an Integer of change flags.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.ThreadSummaryDto;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ThreadSectionContent implements ThreeArgComposable {
    public ComposeCallback owner;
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
        EmptyValue empty = ComposerCompanion.Empty;
        switch (kind) {
            case 0: {
                ThreadsState threads = this.threads;
                ComposeCallback owner = this.owner;
                ComposeRowScope composeRowScope = (ComposeRowScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                composeRowScope.getClass();
                // parametersChanged is false exactly when the flag bits masked by 0x11 equal 16.
                // Combined with the low bit, it decides through shouldExecute whether the body
                // runs or the group is skipped.
                boolean parametersChanged = (flags & 0x11) != 16;
                ComposerImpl h = (ComposerImpl) composer;
                if (h.shouldExecute(flags & 1, parametersChanged)) {
                    ComposeSettings composeSettings = LocalSettings.Current;
                    InsightComposables.SectionHeader("Earlier questions", null, null, null, h, 6, 14);
                    // An empty threads.items leaves only the header on screen.
                    for (ThreadSummaryDto dto : (List<ThreadSummaryDto>) threads.items) {
                        Modifier fillMaxWidth = androidx.compose.foundation.layout.b.c(Modifier.Companion, 1.0F);
                        // Uses | rather than || so both comparisons always run and the composer
                        // records both values in order.
                        boolean changed = h.changed(owner) | h.changedInstance(dto);
                        Object onClick = h.rememberedValue();
                        // A new ItemLambda (variant 7) capturing owner and this dto replaces the
                        // remembered one when either input changed, or when nothing has been
                        // remembered at this slot yet.
                        if (changed || onClick == empty) {
                            ItemLambda lambda = new ItemLambda((byte) 7);
                            onClick = lambda;
                            lambda.owner = owner;
                            lambda.item = dto;
                            // Publishes the captured fields before the lambda is stored for reuse.
                            VarHandle.storeStoreFence();
                            h.updateRememberedValue(onClick);
                        }
                        // The row fills the full width and becomes clickable through the
                        // remembered lambda before padding is applied around it.
                        Modifier padded = CoroutineLauncher.padding(
                                DelayHelper.clickable$default(fillMaxWidth, false, null, null, (BooleanSupplier) onClick, 15),
                                0.0F, 12.0F, 1);
                        CornerShape shape = ArrangementImpl.roundedCorners(8.0F);
                        Alignment.Companion.getClass();
                        MeasurePolicy measurePolicy = PolicyFactory.create(shape, Arrangement.Top, h, 48);
                        ComposeSettings composeSettings2 = LocalSettings.Current;
                        int hash = Long.hashCode(h.compositionKey);
                        CompositionLocalMap localMap = h.currentCompositionLocalMap();
                        Modifier materialized = FlowBuilder.withComposedModifier(h, padded);
                        ComposeUiNode.Companion.getClass();
                        NodeKeys nodeKeys = NodeKeys.INSTANCE;
                        // Opens the row's layout node. On first composition (inserting) a new node
                        // is created, otherwise the existing one is reused. The measure policy,
                        // composition locals, hash and modifier are then written to it.
                        h.startNode();
                        if (h.inserting) {
                            h.createNode(LayoutNode.X);
                        } else {
                            h.useNode();
                        }
                        ComposerEffects.set(h, NodeKeys.MeasurePolicyKey, measurePolicy);
                        ComposerEffects.set(h, NodeKeys.LocalsKey, localMap);
                        Integer hashValue = hash;
                        ComposerEffects.set(h, NodeKeys.HashKey, hashValue);
                        NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
                        ComposerEffects.updateNode(h);
                        ComposerEffects.set(h, NodeKeys.ModifierKey, materialized);
                        String title = dto.getTitle();
                        // A blank or empty title falls back to the label Question.
                        if (StringUtils.isBlankOrEmpty(title)) {
                            title = "Question";
                        }
                        FontWeight fontWeight = ((TypographyScale) h.consume(TypographyLocals.LocalTypography)).fontWeight;
                        TextComposables.Text(title, new TextLayoutOptions(1.0F, true), 0L, 0L, 0L,
                                null, 0L, 0, false, 1, 0, fontWeight, h, 0, 24576, 114684);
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
                        h.end(false);
                        h.end(true);
                    }
                } else {
                    // When nothing changed, the whole group is skipped and the previous output is
                    // kept.
                    h.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                ComposeCallback owner = this.owner;
                ThreadsState threadsState = this.threads;
                ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scopeReceiver.getClass();
                boolean parametersChanged = (flags & 0x11) != 16;
                ComposerImpl h = (ComposerImpl) composer;
                if (h.shouldExecute(flags & 1, parametersChanged)) {
                    ComposeSettings composeSettings = LocalSettings.Current;
                    // Lays out one DayBadge per prompt, titled with prompt.title and given the
                    // negation of threadsState.enabled.
                    for (InsightPrompt prompt : (List<InsightPrompt>) InsightScreens.INSIGHT_PROMPTS) {
                        String title = prompt.title;
                        boolean changed = h.changed(owner) | h.changed(prompt);
                        Object onClick = h.rememberedValue();
                        // Uses the same remember pattern as the thread rows, here with ItemLambda
                        // variant 8 capturing the prompt.
                        if (changed || onClick == empty) {
                            ItemLambda lambda = new ItemLambda((byte) 8);
                            onClick = lambda;
                            lambda.owner = owner;
                            lambda.item = prompt;
                            VarHandle.storeStoreFence();
                            h.updateRememberedValue(onClick);
                        }
                        InsightComposables.DayBadge(title, false, (BooleanSupplier) onClick,
                                CoroutineLauncher.paddingOf(Modifier.Companion, 0.0F, 0.0F, 0.0F, 8.0F, 7),
                                !threadsState.enabled, h, 48, 0);
                    }
                } else {
                    h.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
