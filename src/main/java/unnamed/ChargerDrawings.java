package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Compose drawing helpers for the charger picture. Each composable registers a restart block that
 * captures its arguments, so it can be re-run on its own.
 */
public abstract class ChargerDrawings {

    /**
     * innerGlowColor and outerGlowColor are the two stroke colors used by drawRingGlow.
     */
    public static final long innerGlowColor = oh1.d(4291415769L);
    public static final long outerGlowColor = oh1.d(4287402915L);
    public static final long lightColor = oh1.d(4280955463L);
    public static final long ringColor = oh1.d(4282798448L);

    /**
     * Charger in the given state, with a text description of that state attached to the drawing.
     */
    public static final void ChargerWithLight(final ChargerPictureState state, cx1 settings, z00 composer, final int n) {
        final h01 composerImpl = (h01) composer;
        composerImpl.X(-54769766);
        // This is 4 when state differs from the remembered value and 2 when it does not. The 0xe
        // mask below reads these bits back.
        final int changed = composerImpl.g(state) ? 4 : 2;
        // The 48 bits are always on, so the skip test depends only on the state bits and bit 0.
        // For example, an unchanged state with n = 0 gives n3 = 50, and 50 & 0x13 = 18, so the
        // body may be skipped.
        final int n3 = n | changed | 48;
        if (composerImpl.O(n3 & 0x1, (n3 & 0x13) != 18)) {
            settings = fx1.Companion;
            final c72 settings2 = e10.a;
            // The finished text reads, for example, "Charger with the ring on it, upside down,
            // blue light".
            final StringBuilder sb = new StringBuilder("Charger");
            sb.append(state.ringOn ? " with the ring on it" : ", ring off");
            sb.append(state.upsideDown ? ", upside down" : ", right side up");
            sb.append(", ");
            final String lightText;
            // The cases follow the ordinal order of the light enum, so reordering its constants
            // changes the wording.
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
                    wx0.m();
                    return;
            }
            final String description = sb.append(lightText).toString();
            // These are the same size factors as ChargerPlaceholder, so the placeholder and the
            // picture take the same space.
            final fx1 sized = ba.p(androidx.compose.foundation.layout.b.c(settings, 1.0f), 1.6f);
            // The semantics object is rebuilt only when the description text changed or the slot
            // is still empty. Otherwise the remembered one is reused.
            final boolean descriptionChanged = composerImpl.g(description);
            Object semantics = composerImpl.L();
            final w43 empty = x00.b;
            label_0_properties:
            {
                if (!descriptionChanged) {
                    z00.Companion.getClass();
                    if (semantics != empty) {
                        break label_0_properties;
                    }
                }
                final DatabaseAction databaseAction = new DatabaseAction((byte) 15);
                semantics = databaseAction;
                databaseAction.text = description;
                // The fence orders the field write before the object is stored and shared.
                VarHandle.storeStoreFence();
                composerImpl.g0(semantics);
            }
            final fx1 drawWith = r53.b(sized, false, (yy0) semantics);
            Object rememberedValue = composerImpl.L();
            label_1_properties:
            {
                // Recreated when the state changed or nothing was remembered yet
                if ((n3 & 0xe) != 4) {
                    z00.Companion.getClass();
                    if (rememberedValue != empty) {
                        break label_1_properties;
                    }
                }
                final ActionDispatcher actionDispatcher = new ActionDispatcher((byte) 18);
                rememberedValue = actionDispatcher;
                actionDispatcher.state = state;
                VarHandle.storeStoreFence();
                composerImpl.g0(rememberedValue);
            }
            ut3.b(drawWith, (yy0) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.R();
        }
        // The restart block captures state and settings so this composable can be re-invoked with
        // the same arguments.
        final wn2 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            final SwitchLambda3 block3 = new SwitchLambda3((byte) 23);
            block3.captured1 = state;
            block3.captured2 = settings;
            VarHandle.storeStoreFence();
            endRestartGroup.d = block3;
        }
    }

    /**
     * Draws the orientation picture. b is captured by both drawing lambdas and by the restart
     * block.
     */
    public static final void ChargerOrientation(final boolean b, cx1 modifier, z00 composer, final int i) {
        final h01 composerImpl = (h01) composer;
        composerImpl.X(-1252897049);
        final int n = 48;
        final int n2 = n | i;
        // Since 48 is always set, the body may be skipped only when i & 0x3 equals 2.
        if (composerImpl.O(n2 & 0x1, (n2 & 0x13) != 18)) {
            modifier = fx1.Companion;
            final c72 instance = e10.a;
            // The factor here is 2.2, against the 1.6 used by the charger picture and the
            // placeholder.
            final fx1 sized = ba.p(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 2.2f);
            Object semantics = composerImpl.L();
            z00.Companion.getClass();
            final w43 empty = x00.b;
            if (semantics == empty) {
                final ColorRingLambda f = new ColorRingLambda((byte) 1);
                semantics = f;
                f.unlocked = b;
                VarHandle.storeStoreFence();
                composerImpl.g0(semantics);
            }
            final fx1 drawWith = r53.b(sized, false, (yy0) semantics);
            Object rememberedValue = composerImpl.L();
            if (rememberedValue == empty) {
                final ColorRingLambda f = new ColorRingLambda((byte) 2);
                rememberedValue = f;
                f.unlocked = b;
                VarHandle.storeStoreFence();
                composerImpl.g0(rememberedValue);
            }
            ut3.b(drawWith, (yy0) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.R();
        }
        final wn2 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            final OrientationLambda block = new OrientationLambda((byte) 3);
            block.upsideDown = b;
            block.config = modifier;
            VarHandle.storeStoreFence();
            endRestartGroup.d = block;
        }
    }

    public static final void ChargerPlaceholder(cx1 modifier, z00 composer, final int n) {
        final h01 composerImpl = (h01) composer;
        composerImpl.X(-415635284);
        final int n2 = 6 | n;
        // 6 | n forces bits 1 and 2 on, so (n2 & 0x3) != 2 holds only when bit 0 of n is set.
        // Otherwise the body may be skipped.
        if (composerImpl.O(n2 & 0x1, (n2 & 0x3) != 2)) {
            modifier = fx1.Companion;
            final c72 instance = e10.a;
            final fx1 sized = ba.p(androidx.compose.foundation.layout.b.c(modifier, 1.0f), 1.6f);
            Object semantics = composerImpl.L();
            z00.Companion.getClass();
            final w43 empty = x00.b;
            if (semantics == empty) {
                semantics = new PlaceholderCallback((byte) 23);
                composerImpl.g0(semantics);
            }
            final fx1 drawWith = r53.b(sized, false, (yy0) semantics);
            Object rememberedValue = composerImpl.L();
            if (rememberedValue == empty) {
                rememberedValue = new PlaceholderCallback((byte) 24);
                composerImpl.g0(rememberedValue);
            }
            ut3.b(drawWith, (yy0) rememberedValue, composerImpl, 48);
        } else {
            composerImpl.R();
        }
        final wn2 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            final SwitchLambda2 block = new SwitchLambda2((byte) 2);
            block.captured = modifier;
            VarHandle.storeStoreFence();
            endRestartGroup.d = block;
        }
    }

    /**
     * Radial glow and filled circle in the light's color; extra rings for the blinking blue light.
     */
    public static final void drawLightGlow(final ul0 drawScope, final long center, final float n, final LightMode lightMode) {
        // Blue and blinking blue (ordinals 2 and 6) share one color.
        final bx create;
        switch (lightMode.ordinal()) {
            case 0:
                create = null;
                break;
            case 1:
                create = bx.a(oh1.d(4294111986L));
                break;
            case 2:
            case 6:
                create = bx.a(oh1.d(4282219519L));
                break;
            case 3:
                create = bx.a(oh1.d(4294921549L));
                break;
            case 4:
                create = bx.a(oh1.d(4292365823L));
                break;
            case 5:
                create = bx.a(oh1.d(4294956093L));
                break;
            default:
                wx0.m();
                return;
        }
        // With the light off, only a filled disk of radius n in a fixed dark color is drawn, with
        // no glow.
        if (create == null) {
            ul0.N(drawScope, oh1.d(4279309599L), n, center, null, 120);
            return;
        }
        // The glow is a radial gradient of radius 5n, running from the light color at 0.55 alpha
        // out to bx.f. For example, n = 10 gives a glow of radius 50 around a disk of radius 10.
        final bx[] colors = new bx[2];
        final long packedValue = create.a;
        final np brushCompanion = op.Companion;
        colors[0] = bx.a(bx.c(0.55f, packedValue));
        bx.Companion.getClass();
        colors[1] = bx.a(bx.f);
        final List asList = nh1.E(colors);
        final float n2 = 5.0f * n;
        oo3.Companion.getClass();
        brushCompanion.getClass();
        final vl2 radialGradientBrush = new vl2();
        radialGradientBrush.c = asList;
        radialGradientBrush.d = center;
        radialGradientBrush.e = n2;
        VarHandle.storeStoreFence();
        final tl0 drawScopeCompanion = ul0.Companion;
        ul0.Companion.getClass();
        final tl0 companionDefault = tl0.a;
        // The gradient is drawn first and the solid disk second, so the disk sits on top of the
        // glow.
        drawScope.C(radialGradientBrush, n2, center);
        ul0.N(drawScope, create.a, n, center, null, 120);
        if (lightMode == LightMode.BLINKING_BLUE) {
            // Blinking blue adds two rings. i = 1 gives radius 3.5n at alpha 0.7, and i = 2 gives
            // 4.8n at alpha 0.35. Both strokes are 0.35n wide.
            for (int i = 1; i < 3; ++i) {
                final float ring = i;
                ul0.N(drawScope, bx.c(0.7f / ring, packedValue), (ring * 1.3f + 2.2f) * n, center, new je3(n * 0.35f, 0.0f, 0, 0, 30), 104);
            }
        }
    }

    /**
     * Ring outline in two strokes plus a translucent highlight arc.
     */
    public static final void drawRingGlow(final ul0 drawScope, final long n, final float n2) {
        // n is the packed center and n2 the radius. The outer stroke, 0.36 of the radius wide, is
        // drawn before the inner 0.26 stroke, so the inner one stays visible on top.
        final Object companion = je3.Companion;
        ul0.N(drawScope, outerGlowColor, n2, n, new je3(0.36f * n2, 0.0f, 0, 0, 30), 104);
        ul0.N(drawScope, innerGlowColor, n2, n, new je3(n2 * 0.26f, 0.0f, 0, 0, 30), 104);
        bx.Companion.getClass();
        final long withAlpha = bx.c(0.55f, bx.c);
        // Offsets and sizes are two floats packed into one long
        final float left = Float.intBitsToFloat((int) (n >> 32)) - n2;
        final float top = Float.intBitsToFloat((int) (n & 0xffffffffL)) - n2;
        // The mask keeps a negative y from setting the high x bits. For example, center (50, 40)
        // with radius 10 gives top-left (40, 30) and a 20 by 20 square.
        final long topLeftFromDimensionPair = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        final float diameter = 2.0f * n2;
        final long packFloats = (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL;
        le3.Companion.getClass();
        // The highlight arc takes the values 200 and 60 inside the ring's bounding square, with a
        // stroke width of 0.08 of the radius.
        ul0.i0(drawScope, withAlpha, 200.0f, 60.0f, topLeftFromDimensionPair, packFloats, 0.0f, new je3(0.08f * n2, 0.0f, 1, 0, 26), 832);
    }
}
