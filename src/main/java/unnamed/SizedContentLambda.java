/*
 * Composable lambda that emits one layout node whose modifier is sized from $maxHeight and whose
 * measure policy comes from spacing built from $minWidth, then runs the $this_SizedContent content
 * inside it with ComposeRowScope. The captured fields must be set before invoke; when the composer
 * says the call may be skipped, the whole group is skipped instead.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class SizedContentLambda implements ComposableLambda2 {
    public float $maxHeight;
    public float $minWidth;
    public SlotStorage $this_SizedContent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = this.$maxHeight;
        float f2 = this.$minWidth;
        SlotStorage slotStorage = this.$this_SizedContent;
        Composer2 composer2 = (Composer2) obj;
        int changed = (Integer) obj2;
        // The second argument is the changed bitmask: when its low two bits are exactly 2 the body
        // is allowed to skip, and bit 0 is passed on as a flag that forces running.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerCore composer = (ComposerCore) composer2;
        if (composer.shouldRun(forceFlag, shouldRun)) {
            CompositionKey unusedKey = ContentDefaults.key;
            UiModifier sizedModifier = ChartDrawing.applySize(UiModifier.Companion, f);
            Spacing spacing = ArrangementImpl.withSpacing(f2);
            CrossfadeTargetStateTransitionSpec arrangement = DefaultHolder.rememberDefault(spacing, ColorPalette.defaultAlignment, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.keyHash);
            LocalsMap locals = composer.localsMap();
            UiModifier composedModifier = ComposeUtils.withComposedModifier(composer, sizedModifier);
            NodeKeys nodeKeys = NodeKeys.INSTANCE;
            // The node is created while the composer is inserting and reused otherwise, so
            // recomposition updates the existing node rather than adding one.
            composer.beginNode();
            if (composer.isInserting) {
                composer.createNode(LayoutNode.X);
            } else {
                composer.reuseNode();
            }
            // Policy, locals and key hash are written before commit, and the modifier after it, on
            // the node just begun.
            ComposerEffects.set(composer, NodeKeys.setPolicy, arrangement);
            ComposerEffects.set(composer, NodeKeys.setLocals, locals);
            Integer keyHash = compoundKeyHash;
            ComposerEffects.set(composer, NodeKeys.setKeyHash, keyHash);
            NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
            ComposerEffects.commit(composer);
            ComposerEffects.set(composer, NodeKeys.setModifier, composedModifier);
            // 6 is passed as the changed mask for the nested content call.
            Integer mode = 6;
            slotStorage.invoke(ComposeRowScope.INSTANCE, composer, mode);
            // Closes the node opened by beginNode; each run of the body opens and closes exactly
            // one.
            composer.finishNode(true);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
