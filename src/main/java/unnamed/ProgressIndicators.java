/*
 * Draws an animated circular progress indicator. drawProgress fills in defaults and remembers one
 * ToggleableSection transition. From it, the method builds three infinite float animations: a spin
 * from 0 to 1080, a keyframed rotation from 0 to 360, and a sweep between 0.1 and 0.87. A
 * remembered ProgressDrawer then paints from these on the canvas modifier. drawStrokeArc is the
 * painting helper that fits an arc inside the draw area. When the composer returns a restart
 * scope, the call's arguments are stored on it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ProgressIndicators {
    public static final ProgressSpec Default = SpecDefaults.DEFAULT;

    public static final void drawProgress(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, float spacing, Composer composer, int changed) {
        ComposerImpl h = (ComposerImpl) composer;
        h.startRestartGroup(333154241);
        // color adds 32 when h.changed reports a difference and 16 otherwise. The constant bits
        // 0x36400 are always set on top of the caller's flags.
        int dirty = changed | (h.changed(color) ? 32 : 16) | 0x36400;
        // The second argument to shouldExecute is false only when the masked bits equal 74898
        // exactly.
        if (h.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            h.startDefaults();
            int dirtyWithDefaults;
            // If the caller's low bit is set and defaults are still valid, the passed values are
            // kept. Otherwise trackColor, spacing and strokeCap are overwritten with Black500, 4
            // and 1, and the values passed in for them are discarded.
            if ((changed & 1) != 0 && !h.defaultsInvalid()) {
                h.skipToGroupEnd();
                dirtyWithDefaults = dirty & ~0x1c00;
            } else {
                int defaultSize = ProgressDefaults.DEFAULT_SIZE;
                ComposeSettings defaultsSettings = LocalSettings.Current;
                ColorPalette.Companion.getClass();
                trackColor = ColorPalette.Black500;
                spacing = 4.0F;
                dirtyWithDefaults = dirty & ~0x1c00;
                strokeCap = 1;
            }
            h.endDefaults();
            ComposeSettings composeSettings = LocalSettings.Current;
            DensityProvider density = (DensityProvider) h.consume(DensityLocals.LocalDensity);
            // strokeWidth is converted through the current LocalDensity before building the
            // stroke.
            StrokeStyle strokeStyle = new StrokeStyle(density.toPx(strokeWidth), 0.0F, strokeCap, 0, 26);
            Object remembered = h.rememberedValue();
            Composer.Companion.getClass();
            EmptyValue empty = ComposerCompanion.Empty;
            // The transition holder is created only on first composition at this call site and
            // reused afterwards. Its NodeArray starts with room for 16 animated items.
            if (remembered == empty) {
                ToggleableSection toggleableSection = new ToggleableSection();
                remembered = toggleableSection;
                AnimatedItem[] items = new AnimatedItem[16];
                toggleableSection.sheetState = new NodeArray(items);
                toggleableSection.expandedState = MathUtils.mutableStateOf(Boolean.FALSE);
                toggleableSection.tintColor = Long.MIN_VALUE;
                toggleableSection.collapsedState = MathUtils.mutableStateOf(Boolean.TRUE);
                VarHandle.storeStoreFence();
                h.updateRememberedValue(remembered);
            }
            ToggleableSection transition = (ToggleableSection) remembered;
            transition.Content(h, 0);
            // Spin runs from 0 to 1080 using a durationSpec of 6000 with Easings.EASE.
            AnimatedItem spinItem = InfiniteAnimations.animateFloat(transition, 0.0F, 1080.0F,
                    CoroutineLauncher.specOf(CoroutineLauncher.durationSpec(6000, Easings.EASE, 2)), h);

            // The rotation keyframes come from KeyframeLambda variant 19, applied to a builder
            // that starts at durationMillis 300 with default easing. The fence publishes the
            // builder before the spec is created from it.
            KeyframeLambda rotationKeyframes = new KeyframeLambda((byte) 19);
            KeyframesBuilder rotationBuilder = new KeyframesBuilder();
            rotationBuilder.durationMillis = 300;
            DefaultEasing defaultEasing = EasingDefaults.DEFAULT;
            rotationBuilder.easing = new DefaultEasing();
            rotationKeyframes.invoke(rotationBuilder);
            KeyframeSpecBuilder keyframeSpecBuilder = new KeyframeSpecBuilder();
            keyframeSpecBuilder.builder = rotationBuilder;
            VarHandle.storeStoreFence();
            AnimatedItem rotationItem = InfiniteAnimations.animateFloat(transition, 0.0F, 360.0F,
                    CoroutineLauncher.specOf(keyframeSpecBuilder), h);

            // durationMillis is first set to 300 and then overwritten with 6000. The keyframe at
            // 3000 with value 0.87 gets ProgressIndicators.Default as its easing, and the keyframe
            // at 6000 holds 0.1.
            KeyframesBuilder sweepBuilder = new KeyframesBuilder();
            sweepBuilder.durationMillis = 300;
            sweepBuilder.easing = new DefaultEasing();
            sweepBuilder.durationMillis = 6000;
            sweepBuilder.at(0.87F, 3000).easing = ProgressIndicators.Default;
            sweepBuilder.at(0.1F, 6000);
            KeyframeSpecBuilder keyframeSpecBuilder2 = new KeyframeSpecBuilder();
            keyframeSpecBuilder2.builder = sweepBuilder;
            VarHandle.storeStoreFence();
            // The bounds 0.1 and 0.87 match the keyframe values above.
            AnimatedItem sweepItem = InfiniteAnimations.animateFloat(transition, 0.1F, 0.87F,
                    CoroutineLauncher.specOf(keyframeSpecBuilder2), h);

            Modifier canvasModifier = androidx.compose.foundation.layout.b.h(
                    SemanticsHelper.semantics(modifier, true, new KeyframeLambda((byte) 20)), 40.0F);
            // Uses | so every changed call runs and records its value. For color: dirty bits of 32
            // make the term true without asking, bits of 16 make it false, and other patterns (for
            // example 0) defer to h.changed(color).
            boolean invalid = h.changed(sweepItem) | h.changed(spinItem) | h.changed(rotationItem)
                    | h.changed(trackColor) | h.changedInstance(strokeStyle)
                    | ((dirtyWithDefaults & 0x70 ^ 0x30) > 32 && h.changed(color) || (dirtyWithDefaults & 0x30) == 32);
            Object drawer = h.rememberedValue();
            // A new drawer is built and remembered whenever invalid is true, or on first
            // composition.
            if (invalid || drawer == empty) {
                ProgressDrawer progressDrawer = new ProgressDrawer();
                drawer = progressDrawer;
                progressDrawer.sweepItem = sweepItem;
                // animated comes from the low bit of strokeCap, so the default strokeCap of 1
                // gives true.
                progressDrawer.animated = (strokeCap & 1) != 0;
                progressDrawer.spacing = spacing;
                progressDrawer.strokeWidth = strokeWidth;
                progressDrawer.spinItem = spinItem;
                progressDrawer.rotationItem = rotationItem;
                progressDrawer.trackColor = trackColor;
                progressDrawer.stroke = strokeStyle;
                progressDrawer.color = color;
                VarHandle.storeStoreFence();
                h.updateRememberedValue(drawer);
            }
            FlowBuilder.ChartLegendComposable(canvasModifier, (ComposeCallback) drawer, h, 0);
        } else {
            h.skipToGroupEnd();
        }
        // The scope is null when no restart is registered. Otherwise modifier, color, strokeWidth,
        // trackColor, the low bit of strokeCap and spacing are stored on a ProgressScopeUpdate
        // attached to it.
        ScopeUpdateScope scopeUpdateScope = h.endRestartGroup();
        if (scopeUpdateScope != null) {
            ProgressScopeUpdate progressScopeUpdate = new ProgressScopeUpdate();
            progressScopeUpdate.modifier = modifier;
            progressScopeUpdate.color = color;
            progressScopeUpdate.strokeWidth = strokeWidth;
            progressScopeUpdate.trackColor = trackColor;
            progressScopeUpdate.animated = (strokeCap & 1) != 0;
            progressScopeUpdate.spacing = spacing;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope = progressScopeUpdate;
        }
    }

    public static final void drawStrokeArc(DrawScope drawScope, float startAngle, float sweep, long color,
            StrokeStyle stroke) {
        // Only the width of the draw area is read, so the arc box is square. It is inset by half
        // the stroke on each side; for example, width 40 and stroke 4 give top-left (2, 2) and a
        // 36 x 36 box.
        float halfWidth = stroke.width / 2.0F;
        float diameter = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0F * halfWidth;
        // The offset and size are each packed as two float bit patterns in one long, high word
        // first, the same layout PackedDpSize reads.
        DrawScope.drawArc(drawScope, color, startAngle, sweep,
                (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfWidth) & 0xFFFFFFFFL,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xFFFFFFFFL,
                0.0F, stroke, 832);
    }
}
