/*
 * Runs one of five bodies, chosen by kind, against the object stored in target. Kind 0 plays the
 * sound effect for a focus move on an AndroidComposeView. Kinds 1 and 2 emit a layout node by
 * hand, either a box for dialog content or a padded row: they build the measure policy and
 * modifier, create or reuse the node, apply its setters and then emit the content. Kind 3 renders
 * text, and any other kind emits an empty clipped box with a ripple indication. Every composable
 * kind checks the changed flags first and skips to the group end when it is not asked to run.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import dev.welmerio.halo.R;

import java.lang.invoke.VarHandle;

public final class ContentLambda implements ComposableLambda2 {
    /**
     * Values 0 to 3 each have their own branch; any other value falls to the default ripple box.
     */
    public final byte kind;
    /**
     * Assigned after construction, and its type must match kind: AndroidComposeView for 0,
     * LayoutNodeHolder for 1, RowSpec for 2, TypographyScale for 3 and InteractionState otherwise.
     * A mismatch fails with a ClassCastException inside invoke.
     */
    public Object target;

    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = kind;
        // Used only by kinds 1 and 2, to create a fresh node when the composer is inserting.
        ValueFactory valueFactory = LayoutNode.X;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0: {
                byte direction = ((FocusDirectionBox) arg1).value;
                boolean z = (Boolean) arg2;
                // A focus direction with no Android equivalent maps to null, and then no sound is
                // played.
                Integer androidDirection = FocusDirections.toAndroidDirection(direction);
                if (androidDirection != null) {
                    int i = androidDirection;
                    // The sound is chosen from both the Android direction and the boolean passed
                    // in as the second argument.
                    int value = SoundEffectHelper.INSTANCE.soundEffectFor(i, z);
                    ((AndroidComposeView) this.target).playSoundEffect(value);
                }
                return unit;
            }
            case 1: {
                Composer2 composer = (Composer2) arg1;
                int i = ((Number) arg2).intValue();
                LayoutNodeHolder holder = (LayoutNodeHolder) this.target;
                // The low two bits decide whether this body may be skipped. For example, i = 6
                // gives 6 & 3 = 2, so changed is false and shouldRun can skip; i = 3 gives changed
                // true.
                boolean changed = (i & 3) != 2;
                int skipFlag = i & 1;
                ComposerState composerState = (ComposerState) composer;
                if (composerState.shouldRun(skipFlag, changed)) {
                    ComposeSettings settings = LocalSettings.DEFAULT;
                    // The returned configuration is discarded; only the read on the composer is
                    // kept.
                    composerState.consume(AndroidLocals.CONFIGURATION);
                    // The localized dialog string becomes the key of the remembered semantics
                    // function below.
                    String string = ((Context) composerState.consume(AndroidLocals.CONTEXT)).getResources().getString(R.string.m3c_dialog);
                    UiModifierCompanion base = (UiModifierCompanion) holder.modifier;
                    ComposeToken dimensions = DialogDefaults.SPEC;
                    UiModifier sized = androidx.compose.foundation.layout.b.k(base, 280.0F, 560.0F, 10);
                    UiModifierCompanion companion = UiModifier.Companion;
                    boolean stringChanged = composerState.changed(string);
                    Object remembered = composerState.rememberedValue();
                    // Build the semantics lambda again only when the string changed or nothing is remembered yet
                    if (stringChanged || remembered == ComposerCompanion.EMPTY) {
                        // The new function takes the string as its key, so the semantics follow
                        // the current text.
                        DatabaseAction action = new DatabaseAction((byte) 1);
                        remembered = action;
                        action.key = string;
                        // Orders the write of key before the function is handed to the composer's
                        // slot table.
                        VarHandle.storeStoreFence();
                        composerState.updateRememberedValue(remembered);
                    }
                    // The size-constrained holder modifier is followed by semantics that use the
                    // remembered function.
                    UiModifier modifier = sized.then(SemanticsModifiers.semantics(companion, false, (UnaryFunction) remembered));
                    // Children are placed at the top start of the box.
                    LayoutMeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentValues.TOP_START, true);
                    // The key hash, local map and materialized modifier are all read before the
                    // node is started, because the setters below need them.
                    int keyHash = EmptyStack.compositeKeyHash(composerState);
                    LocalValueMap localMap = composerState.currentLocalMap();
                    UiModifier materialized = ComposeUtils.materialize(composerState, modifier);
                    NodeKeys nodeKeys = NodeKeys.INSTANCE;
                    // startReusableNode must come before createNode or useNode, and the node must
                    // exist before any setter is applied.
                    composerState.startReusableNode();
                    if (composerState.inserting) {
                        composerState.createNode(valueFactory);
                    } else {
                        composerState.useNode();
                    }
                    ComposerEffects.set(composerState, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerEffects.set(composerState, NodeKeys.SET_LOCAL_MAP, localMap);
                    NodeSetter block = NodeKeys.SET_KEY_HASH;
                    // The key hash is written only for a new node, or when it differs from the
                    // remembered value; otherwise the existing node keeps it.
                    if (composerState.inserting || !Equality.areEqual(composerState.rememberedValue(), keyHash)) {
                        PathUtils.applyKeyHash(keyHash, composerState, keyHash, block);
                    }
                    ComposerEffects.set(composerState, NodeKeys.SET_MODIFIER, materialized);
                    // Emits the holder's content inside the box that was just set up.
                    PathUtils.invokeContent(0, (SlotStorage) holder.content, composerState, true);
                } else {
                    composerState.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer2 composer = (Composer2) arg1;
                int i = ((Number) arg2).intValue();
                RowSpec spec = (RowSpec) this.target;
                boolean changed = (i & 3) != 2;
                int skipFlag = i & 1;
                ComposerState composerState = (ComposerState) composer;
                if (!composerState.shouldRun(skipFlag, changed)) {
                    composerState.skipToGroupEnd();
                    return unit;
                } else {
                    ComposeSettings settings = LocalSettings.DEFAULT;
                    // The row modifier applies the spec's padding and RowDefaults.MIN_HEIGHT, then
                    // adds semantics from PropertyLambda kind 16.
                    UiModifier modifier = SemanticsModifiers.semantics(androidx.compose.foundation.layout.b.b(MathHelper.padding(androidx.compose.foundation.layout.b.c(UiModifier.Companion,
                            1.0F), spec.padding), 0.0F, RowDefaults.MIN_HEIGHT, 1), false, new PropertyLambda((byte) 16));
                    // Children are spaced by RowDefaults.SPACING and centered vertically by the
                    // measure policy below.
                    SpacedArrangement arrangement = ArrangementImpl.spacedBy(RowDefaults.SPACING);
                    SlotStorage slotStorage = spec.content;
                    RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(arrangement, AlignmentValues.CENTER_VERTICALLY, composerState, 54);
                    int keyHash = EmptyStack.compositeKeyHash(composerState);
                    LocalValueMap localMap = composerState.currentLocalMap();
                    UiModifier materialized = ComposeUtils.materialize(composerState, modifier);
                    NodeKeys nodeKeys = NodeKeys.INSTANCE;
                    composerState.startReusableNode();
                    if (composerState.inserting) {
                        composerState.createNode(valueFactory);
                    } else {
                        composerState.useNode();
                    }
                    ComposerEffects.set(composerState, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerEffects.set(composerState, NodeKeys.SET_LOCAL_MAP, localMap);
                    NodeSetter block = NodeKeys.SET_KEY_HASH;
                    if (composerState.inserting || !Equality.areEqual(composerState.rememberedValue(), keyHash)) {
                        PathUtils.applyKeyHash(keyHash, composerState, keyHash, block);
                    }
                    ComposerEffects.set(composerState, NodeKeys.SET_MODIFIER, materialized);
                    // The row content receives the row scope and a fixed changed value of 6.
                    Integer boxAccessor = 6;
                    slotStorage.invoke(RowScopeHolder.INSTANCE, composerState, boxAccessor);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composerState.endNode(true);
                    return unit;
                }
            }
            case 3: {
                Composer2 composer = (Composer2) arg1;
                int i = ((Number) arg2).intValue();
                boolean changed = (i & 3) != 2;
                ComposerState composerState = (ComposerState) composer;
                if (composerState.shouldRun(i & 1, changed)) {
                    ComposeSettings settings = LocalSettings.DEFAULT;
                    // Draws the target's text content with the default style.
                    TextRenderer.render(((TypographyScale) this.target).content, ComposeUtils.DEFAULT, composerState, 0);
                } else {
                    composerState.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer2 composer = (Composer2) arg1;
                int i = ((Number) arg2).intValue();
                boolean changed = (i & 3) != 2;
                int skipFlag = i & 1;
                ComposerState composerState = (ComposerState) composer;
                if (composerState.shouldRun(skipFlag, changed)) {
                    ComposeSettings settings = LocalSettings.DEFAULT;
                    // Emits an empty box tagged "indicatorRipple". The box is clipped to the
                    // indicator shape taken from the composer and shows a ripple indication driven
                    // by the target's interaction state.
                    BoxLayout.emptyBox(ClickableModifiers.indication(MathHelper.clip(ArrangementImpl.testTag(UiModifier.Companion, "indicatorRipple"),
                            ShapeResolver.resolve(IndicatorTokens.SHAPE, composerState)), (InteractionState) this.target,
                            RippleFactory.create(7)), composerState, 0);
                } else {
                    composerState.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
