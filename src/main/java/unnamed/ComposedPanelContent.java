/*
 * Composable body that emits a node laid out with a spaced arrangement and start alignment. The
 * node holds optional start and end content, each drawn with its own color and resolved text
 * style, followed by an end-aligned box with the trailing content tinted by iconTint. The six
 * public fields must be set before invoke runs; they are read once into locals and captured by the
 * content lambdas. When shouldExecute declines, the whole group is skipped.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.lang.invoke.VarHandle;

public final class ComposedPanelContent implements ComposableLambda2 {
    public TrendRange startContent;
    public TrendRange endContent;
    public long startColor;
    public long endColor;
    public long iconTint;
    public TrendRange trailingContent;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer2 composer2 = (Composer2) o;
        final int intValue = ((Number) o2).intValue();
        // changed is false only when the low two bits are exactly 2: a value of 2 gives false,
        // while 0, 1 and 3 give true. Bit 0 is passed on separately as forceFlag.
        final boolean changed = (intValue & 0x3) != 0x2;
        final int forceFlag = intValue & 0x1;
        final ComposerCore composer = (ComposerCore) composer2;
        if (composer.shouldExecute(forceFlag, changed)) {
            final SettingsKey settings = LocalSettings.defaults;
            final UiModifier modifier = ChartDrawing.applyStyle(UiModifier.Companion, PanelStyle.base);
            final TrendRange startContent = this.startContent;
            final TrendRange endContent = this.endContent;
            final long startColor = this.startColor;
            final long endColor = this.endColor;
            final long iconTint = this.iconTint;
            final TrendRange trailingContent = this.trailingContent;
            final ArrangementSpec arrangement = ArrangementImpl.spaced;
            final ColumnMeasurePolicy rememberDefault = DefaultHolder.rememberDefault(arrangement, ColorPalette.columnStart, composer, 0);
            final int hash = EmptyStack.getCurrentCompositeKeyHash(composer);
            final LocalValueMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final UiModifier modifier2 = ComposeUtils.withComposedModifier(composer, modifier);
            final NodeKeys nodeKeys = NodeKeys.INSTANCE;
            // Emits the outer node, created while inserting and reused otherwise. It then receives
            // its measure policy, local map, composite hash and modifier, in that order.
            composer.startNode();
            final boolean inserting = composer.inserting;
            final NodeFactory factory = LayoutNode.X;
            if (inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            final ValueSetter measurePolicy = NodeKeys.measurePolicy;
            ComposerEffects.set(composer, measurePolicy, rememberDefault);
            final ValueSetter localMap = NodeKeys.localMap;
            ComposerEffects.set(composer, localMap, currentCompositionLocalMap);
            final ValueSetter compositeHash = NodeKeys.compositeHash;
            // The hash is written only on insertion or when it differs from the remembered one, so
            // recompositions with an unchanged hash leave it alone.
            if (composer.inserting || !Equality.areEqual(composer.rememberedHash(), hash)) {
                KtUtils.updateHash(hash, composer, hash, compositeHash);
            }
            final ValueSetter modifierSetter = NodeKeys.modifier;
            ComposerEffects.set(composer, modifierSetter, modifier2);
            composer.startGroup(346092326);
            composer.endGroup(false);
            // The two branches use different group keys, so switching between null and non-null
            // start content replaces the group instead of reusing its slots.
            if (startContent == null) {
                composer.startGroup(346396529);
                composer.endGroup(false);
            }
            else {
                composer.startGroup(346396530);
                final ResolvedTextStyle a = StyleResolver.resolve(TextDefaults.start, composer);
                // Kind 0 wraps startContent. The fence orders the field store before the lambda is
                // remembered and then provided with flags 384.
                final PanelContent p2 = new PanelContent((byte) 0);
                p2.content = startContent;
                VarHandle.storeStoreFence();
                UiHelpersKt.provideStyled(startColor, a, ChartDrawing.rememberLambda(71284337, p2, composer), composer, 384);
                composer.endGroup(false);
            }
            // Whichever end-content group is opened here is closed by the single endGroup that
            // follows.
            if (endContent == null) {
                composer.startGroup(347174009);
            }
            else {
                composer.startGroup(347174010);
                final ResolvedTextStyle a2 = StyleResolver.resolve(TextDefaults.end, composer);
                final PanelContent p3 = new PanelContent((byte) 1);
                p3.content = endContent;
                VarHandle.storeStoreFence();
                UiHelpersKt.provideStyled(endColor, a2, ChartDrawing.rememberLambda(705583346, p3, composer), composer, 384);
            }
            composer.endGroup(false);
            // The trailing box gets a Flex modifier aligned with alignEnd and a box policy built
            // from boxStart and false. It is emitted with the same create-or-reuse steps as the
            // outer node.
            final Flex flex = new Flex();
            flex.alignment = ColorPalette.alignEnd;
            VarHandle.storeStoreFence();
            final BoxMeasurePolicy boxPolicy = BoxPolicies.rememberBoxPolicy(ColorPalette.boxStart, false);
            final int currentCompositeKeyHash = EmptyStack.getCurrentCompositeKeyHash(composer);
            final LocalValueMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            final UiModifier modifier3 = ComposeUtils.withComposedModifier(composer, flex);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            ComposerEffects.set(composer, measurePolicy, boxPolicy);
            ComposerEffects.set(composer, localMap, currentCompositionLocalMap2);
            if (composer.inserting || !Equality.areEqual(composer.rememberedHash(), currentCompositeKeyHash)) {
                KtUtils.updateHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeHash);
            }
            ComposerEffects.set(composer, modifierSetter, modifier3);
            // The trailing content is passed through directly, without a wrapper lambda, with
            // flags 0.
            UiHelpersKt.provideStyled(iconTint, StyleResolver.resolve(TextDefaults.trailing, composer), trailingContent, composer, 0);
            // Closes the box node first, then the outer node.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
