/*
 * Three composables each set up a full-width Compose Canvas with a fixed aspect ratio (1.6 or
 * 2.2), remember a semantics callback and a draw callback in that order, and pass both to Canvas.
 * Each callback is rebuilt only when its input changes or its slot is still empty.
 * ChargerWithLight builds its semantics text itself from the state's ring flag, orientation and
 * light. The helpers drawLightGlow and drawRingGlow paint onto a DrawScope from a center packed
 * into a long and a radius, and drawCircleAt forwards to drawRingGlow. Whenever a restart scope
 * comes back, each composable registers a block holding its arguments so the runtime can run the
 * call again.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.TileMode;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public abstract class ChargerDrawings {

    /**
     * innerGlowColor and outerGlowColor are the stroke colors drawRingGlow uses for its two
     * outlines of the same radius.
     */
    public static final long innerGlowColor = ColorValues.fromArgb(4291415769L);
    public static final long outerGlowColor = ColorValues.fromArgb(4287402915L);
    public static final long lightColor = ColorValues.fromArgb(4280955463L);
    public static final long ringColor = ColorValues.fromArgb(4282798448L);

    /**
     * Charger in the given state, with a text description of that state attached to the drawing.
     */
    public static final void ChargerWithLight(final ChargerPictureState state, Modifier settings, Composer composer, final int n) {
        final Composer composerImpl = composer;
        composerImpl.startRestartGroup(-54769766);
        // Change flags for state: 4 when the composer sees a new value, 2 when it matches the last
        // one. The value 48 is always ORed in.
        final int changed = composerImpl.changed(state) ? 4 : 2;
        final int n3 = n | changed | 48;
        // n3 & 0x13 is 16 plus the low two bits of n | changed. For example, an unchanged state
        // with n = 0 gives n3 = 50 and 50 & 0x13 = 18, so the first argument is false and the body
        // may be skipped. A changed state gives 52 & 0x13 = 16, and the body runs.
        if (composerImpl.shouldExecute((n3 & 0x13) != 18, n3 & 0x1)) {
            settings = Modifier.Companion;
            final StringBuilder sb = new StringBuilder("Charger");
            // Example: ring on, right side up and light ordinal 2 give "Charger with the ring on
            // it, right side up, blue light".
            sb.append(state.ringOn ? " with the ring on it" : ", ring off");
            sb.append(state.upsideDown ? ", upside down" : ", right side up");
            sb.append(", ");
            final String lightText;
            // The text is chosen by ordinal, so reordering the light constants changes which text
            // each light gets. Any other ordinal goes to CoroutineErrors.throwNoWhenBranchMatched
            // and returns without drawing.
            switch (state.light.ordinal()) {
                case 0:
                    lightText = "light off";
                    break;
                case 1:
                    lightText = "light on";
                    break;
                case 2:
                    lightText = "blue light";
                    break;
                case 3:
                    lightText = "red light";
                    break;
                case 4:
                    lightText = "purple light";
                    break;
                case 5:
                    lightText = "yellow light";
                    break;
                case 6:
                    lightText = "blinking blue light";
                    break;
                default:
                    CoroutineErrors.throwNoWhenBranchMatched();
                    return;
            }
            final String description = sb.append(lightText).toString();
            // Fills the width and sets the height to width / 1.6. For example, 320 wide gives 200
            // tall.
            final Modifier sized = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(settings, 1.0f), 1.6f, false);
            final boolean descriptionChanged = composerImpl.changed(description);
            // Remembered slots are read by position, so this value must be read before the draw
            // callback's on every composition. Swapping the two blocks would hand each the other's
            // object.
            Object semantics = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            label_0_properties:
            {
                // The remembered callback is reused unless the description string changed or the
                // slot is still empty.
                if (!descriptionChanged) {
                    Composer.Companion.getClass();
                    if (semantics != empty) {
                        break label_0_properties;
                    }
                }
                final DescriptionSemantics databaseAction = new DescriptionSemantics();
                semantics = databaseAction;
                databaseAction.text = description;
                // The fence keeps the text field write ordered before the object is stored in the
                // composer.
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(semantics);
            }
            final Modifier drawWith = SemanticsModifierKt.semantics(sized, false, (Function1) semantics);
            Object rememberedValue = composerImpl.rememberedValue();
            label_1_properties:
            {
                // Recreated when the state changed or nothing was remembered yet
                if ((n3 & 0xe) != 4) {
                    Composer.Companion.getClass();
                    if (rememberedValue != empty) {
                        break label_1_properties;
                    }
                }
                final ChargerPictureDrawing actionDispatcher = new ChargerPictureDrawing();
                rememberedValue = actionDispatcher;
                actionDispatcher.state = state;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Canvas gets the modifier that carries the description and the remembered draw
            // callback that holds the state.
            CanvasKt.Canvas(drawWith, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope lets this group be recomposed on its own. The block stored here
        // captures state and settings so the call can be repeated with them.
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            final ChargerPictureRestart block3 = new ChargerPictureRestart();
            block3.captured1 = state;
            block3.captured2 = settings;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(block3);
        }
    }

    /**
     * Same pattern as ChargerWithLight but driven by one boolean: a 2.2 aspect canvas with a
     * ColorRingLambda of kind 1 as the semantics callback and one of kind 2 as the draw callback,
     * both holding the flag.
     */
    public static final void ChargerOrientation(final boolean b, Modifier modifier, Composer composer, final int i) {
        final Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1252897049);
        final int n = 48;
        final int n2 = n | i;
        // n is fixed at 48, so n2 & 0x13 is 16 plus the low two bits of i. Only i = ...10 in those
        // bits gives 18, for example i = 2 gives 50 & 0x13 = 18.
        if (composerImpl.shouldExecute((n2 & 0x13) != 18, n2 & 0x1)) {
            modifier = Modifier.Companion;
            final Modifier sized = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0f), 2.2f, false);
            final boolean flagChanged = composerImpl.changed(b);
            Object semantics = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            final Object empty = Composer.Companion.getEmpty();
            // Both callbacks are rebuilt together when the flag changes, and they are read in the
            // same slot order every time.
            if (flagChanged || semantics == empty) {
                final ColorRingLambda f = new ColorRingLambda((byte) 1);
                semantics = f;
                f.unlocked = b;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(semantics);
            }
            final Modifier drawWith = SemanticsModifierKt.semantics(sized, false, (Function1) semantics);
            Object rememberedValue = composerImpl.rememberedValue();
            if (flagChanged || rememberedValue == empty) {
                final ColorRingLambda f = new ColorRingLambda((byte) 2);
                rememberedValue = f;
                f.unlocked = b;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            CanvasKt.Canvas(drawWith, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is an OrientationLambda of kind 3 that captures the flag and the
            // modifier.
            final OrientationLambda block = new OrientationLambda((byte) 3);
            block.upsideDown = b;
            block.config = modifier;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(block);
        }
    }

    /**
     * Placeholder canvas with aspect 1.6. Its two callbacks take no inputs, so each is created on
     * the first composition and reused after that.
     */
    public static final void ChargerPlaceholder(Modifier modifier, Composer composer, final int n) {
        final Composer composerImpl = composer;
        composerImpl.startRestartGroup(-415635284);
        final int n2 = 6 | n;
        // The 6 always sets bit 1, so n2 & 3 is 2 unless bit 0 of n is set. For example, n = 0
        // gives 2 and the body may be skipped, while n = 1 gives 3 and it runs.
        if (composerImpl.shouldExecute((n2 & 0x3) != 2, n2 & 0x1)) {
            modifier = Modifier.Companion;
            final Modifier sized = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0f), 1.6f, false);
            Object semantics = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            final Object empty = Composer.Companion.getEmpty();
            if (semantics == empty) {
                semantics = new PlaceholderCallback((byte) 23);
                composerImpl.updateRememberedValue(semantics);
            }
            final Modifier drawWith = SemanticsModifierKt.semantics(sized, false, (Function1) semantics);
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new PlaceholderCallback((byte) 24);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            CanvasKt.Canvas(drawWith, (Function1) rememberedValue, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures only the modifier.
            final PlaceholderRestart block = new PlaceholderRestart();
            block.captured = modifier;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(block);
        }
    }

    /**
     * Radial glow and filled circle in the light's color; extra rings for the blinking blue light.
     */
    public static final void drawLightGlow(final DrawScope drawScope, final long center, final float n, final ChargerLight lightMode) {
        final Long create;
        // The fill color is picked by ordinal. Ordinals 2 and 6 share one color, and ordinal 0
        // yields null, which selects the unlit path below.
        switch (lightMode.ordinal()) {
            case 0:
                create = null;
                break;
            case 1:
                create = ColorValues.fromArgb(4294111986L);
                break;
            case 2:
            case 6:
                create = ColorValues.fromArgb(4282219519L);
                break;
            case 3:
                create = ColorValues.fromArgb(4294921549L);
                break;
            case 4:
                create = ColorValues.fromArgb(4292365823L);
                break;
            case 5:
                create = ColorValues.fromArgb(4294956093L);
                break;
            default:
                CoroutineErrors.throwNoWhenBranchMatched();
                return;
        }
        // Unlit: only a solid circle of radius n in a fixed color, with no glow.
        if (create == null) {
            DrawScope.drawCircle(drawScope, ColorValues.fromArgb(4279309599L), n, center, null, 120);
            return;
        }
        final long[] colors = new long[2];
        final long packedValue = create;
        final Brush.Companion brushCompanion = Brush.Companion;
        // The gradient runs from the light color at 0.55 alpha at the center to fromArgb(0L) at
        // the rim.
        colors[0] = ColorValues.copyWithAlpha(0.55f, packedValue);
        Color.Companion.getClass();
        colors[1] = ColorValues.fromArgb(0L);
        final List asList = ArraysKt.asList(colors);
        // The glow reaches five times the light radius. For example, n = 10 gives a glow of radius
        // 50 around a disc of radius 10.
        final float n2 = 5.0f * n;
        TileMode.Companion.getClass();
        brushCompanion.getClass();
        final Brush radialGradientBrush = DrawScope.radialGradient(asList, center, n2);
        VarHandle.storeStoreFence();
        DrawScope.drawCircle(drawScope, radialGradientBrush, n2, center);
        // The solid disc is drawn after the glow so it sits on top of it.
        DrawScope.drawCircle(drawScope, create, n, center, null, 120);
        if (lightMode == ChargerLight.BLINKING_BLUE) {
            // Two rings, for i = 1 and 2, with alpha 0.7 then 0.35 and radius (1.3i + 2.2)n, which
            // is 3.5n and 4.8n, both inside the 5n glow. The stroke width is 0.35n. With n = 10
            // the rings sit at 35 and 48.
            for (int i = 1; i < 3; ++i) {
                final float ring = i;
                DrawScope.drawCircle(drawScope, ColorValues.copyWithAlpha(0.7f / ring, packedValue), (ring * 1.3f + 2.2f) * n, center, DrawScope.stroke(n * 0.35f, 0.0f, 0, 0, 30), 104);
            }
        }
    }

    /** drawRingGlow under the name ColorRingLambda calls it by. */
    public static final void drawCircleAt(final DrawScope drawScope, final long n, final float n2) {
        drawRingGlow(drawScope, n, n2);
    }

    /**
     * Ring outline in two strokes plus a translucent highlight arc.
     */
    public static final void drawRingGlow(final DrawScope drawScope, final long n, final float n2) {
        final Object companion = Stroke.Companion;
        // Both strokes lie on radius r and are centered on that path. The outer one spans r ±
        // 0.18r and the inner one r ± 0.13r, which leaves a band of the outer color 0.05r wide on
        // each side.
        DrawScope.drawCircle(drawScope, outerGlowColor, n2, n, DrawScope.stroke(0.36f * n2, 0.0f, 0, 0, 30), 104);
        DrawScope.drawCircle(drawScope, innerGlowColor, n2, n, DrawScope.stroke(n2 * 0.26f, 0.0f, 0, 0, 30), 104);
        Color.Companion.getClass();
        final long withAlpha = ColorValues.copyWithAlpha(0.55f, ColorValues.fromArgb(4294967295L));
        // Offsets and sizes are two floats packed into one long
        final float left = Float.intBitsToFloat((int) (n >> 32)) - n2;
        final float top = Float.intBitsToFloat((int) (n & 0xffffffffL)) - n2;
        // The top-left of the arc bounds is the center minus r on both axes. For example, center
        // (100, 50) with r = 20 gives (80, 30).
        final long topLeftFromDimensionPair = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        final float diameter = 2.0f * n2;
        // The size is 2r in both halves, 40 by 40 for r = 20, so the arc follows the ring's own
        // circle.
        final long packFloats = (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL;
        StrokeCap.Companion.getClass();
        // The arc starts at 200 degrees and sweeps 60, ending at 260, with a stroke width of
        // 0.08r.
        DrawScope.drawArc(drawScope, withAlpha, 200.0f, 60.0f, topLeftFromDimensionPair, packFloats, 0.0f, DrawScope.stroke(0.08f * n2, 0.0f, 1, 0, 26), 832);
    }
}
