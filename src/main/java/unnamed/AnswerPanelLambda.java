/*
 * Renders one chat message inside a composable slot. Variant 0 draws the question text with
 * padding. Any other variant draws the answer area: a row with a spinner and caption while the
 * message is pending, a title and caption when it failed, or else the answer text followed by the
 * numbers, sources and confidence cards. Both branches read the message field without a null
 * check, so it must be set before the composer first invokes this lambda. Every call returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import dev.welmerio.halo.feature.insights.data.ConfidenceDto;
import dev.welmerio.halo.feature.insights.data.MessageDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerPanelLambda implements Function2 {
    /**
     * Read again on every invocation, so replacing it changes what the next recomposition draws.
     */
    public MessageDto message;
    /**
     * Fixed at construction: 0 selects the question bubble, and every other value selects the
     * answer body.
     */
    public final byte variant;

    public AnswerPanelLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte variant = this.variant;
        MessageDto message = this.message;
        switch (variant) {
            case 0: {
                int flags = (Integer) changed;
                // The low two bits of changed equal 2 only when nothing changed, which lets
                // shouldExecute skip the body. Flags of 2 give false; 0, 1 or 3 give true.
                boolean shouldCompose = (flags & 3) != 2;
                int skipFlag = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
                    String question = message.getQuestion();
                    // The question gets 14 horizontal and 10 vertical padding. The remaining text
                    // arguments are left at zero or null.
                    Texts.text(question, LayoutHandOns.paddingSymmetric(Modifier.Companion, 14.0F, 10.0F), 0L,
                            0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0);
                } else {
                    // Skipping keeps this group's previous output when the inputs have not
                    // changed.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = (Integer) changed;
                boolean shouldCompose = (flags & 3) != 2;
                int skipFlag = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
                    if (message.isPending()) {
                        // Each of the three branches opens its own replace group with a distinct
                        // key. Switching from pending to failed or answered therefore replaces the
                        // old subtree instead of patching it.
                        composerImpl.startReplaceGroup(442635277);
                        Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(8.0F);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getCenterVertically(),
                                composerImpl, 48);
                        // The key hash, composition locals and materialized modifier are collected
                        // before the node starts, so they can be written into it below.
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                        composerImpl.startReusableNode();
                        // On first composition a new layout node is created. On recomposition the
                        // existing node is reused, and only the setters below update it.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composerImpl.useNode();
                        }
                        // Each set call writes one value into the current node: the row's measure
                        // policy (spacing 8, centred vertically), then the locals, the key hash
                        // and the modifier.
                        NodeUpdater.set(composerImpl, NodeSetters.setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composerImpl, NodeSetters.setLocals, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(composerImpl, NodeSetters.setKeyHash, boxedKeyHash);
                        NodeUpdater.set(composerImpl, NodeSetters.setModifier, modifier);
                        // The spinner and caption become children of the row because they are
                        // emitted between startReusableNode and endNode.
                        CardsKt.spinner(LayoutHandOns.paddingSymmetric(modifierCompanion, 2.0F, 2.0F), 2.0F, composerImpl, 54);
                        CardsKt.caption("Looking at your numbers\u2026", null, composerImpl, 6, 2);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else if (message.isFailed()) {
                        composerImpl.startReplaceGroup(442927049);
                        // Only an error equal to "not_built" picks the not-switched-on wording.
                        // Any other error, including null, falls through to the generic message.
                        // The caption below repeats the same test.
                        TextComposables.text(Intrinsics.areEqual(message.getError(), "not_built")
                                ? "Ask isn't switched on yet"
                                : "I couldn't answer that", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                AskComposables.titleStyle(composerImpl, 0),
                                composerImpl, 0, 0, 131070);
                        CardsKt.caption(Intrinsics.areEqual(message.getError(), "not_built")
                                ? "Cove can't answer questions yet."
                                : "Something went wrong on Cove's side. Ask it again in a moment.", null,
                                composerImpl, 0, 2);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(443394405);
                        // The answer text, numbers, sources and confidence are emitted in this
                        // order inside the same replace group.
                        TextComposables.text(message.getAnswer(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                null,
                                composerImpl, 0, 0, 131070);
                        CardsKt.numbers(message.getNumbers(), null, composerImpl, 0);
                        CardsKt.sources(message.getSources(), null, composerImpl, 0);
                        CardsKt.confidence(message.getConfidence(), null, composerImpl, ConfidenceDto.$stable, 2);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
