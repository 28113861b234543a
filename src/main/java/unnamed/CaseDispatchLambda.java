/*
 * Implements a one-argument function whose behaviour is fixed at construction by classId. invoke
 * switches on classId, casts obj to the type that case expects, and returns one of four things:
 * the shared rv3.a value, a Boolean, a newly built object, or a list. The cases act on layout
 * nodes and other callbacks, read composition locals into a cb, and filter text-processing
 * activities. Others build a rotation keyframe spec, set accessibility properties, draw a
 * phone-and-charger picture, and test Packet fields. An instance keeps no other state, so it can
 * be reused for its case, and a mismatched argument fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.node.LayoutNode;
import androidx.work.impl.utils.PreferenceUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

// Runs one of several small functions, chosen by classId.
public final class CaseDispatchLambda implements yy0 {
    /**
     * Cases 0 through 28 each have their own branch. Any other value, including 29 or a negative
     * byte, falls to the default Packet test.
     */
    public final byte classId;

    public CaseDispatchLambda(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // z holds case 11's answer and starts true. contextBundle stays null in case 3 unless the
        // size-and-shape local is present. unit is returned by every case that produces nothing
        // else.
        boolean z = true;
        cb contextBundle = null;
        rv3 unit = rv3.a;
        switch (this.classId) {
            // Calls c() on the node's b0 only when one is set, so a missing b0 is skipped instead
            // of throwing.
            case 0:
                z92 disposable = ((t32) obj).b0;
                if (disposable != null) {
                    ((m31) disposable).c();
                }
                return unit;
            // Only checks the argument: the cast throws on a non-Long and getClass throws on null;
            // otherwise nothing happens.
            case 1:
                ((Long) obj).getClass();
                return unit;
            case 2:
                // Calls L() on the node's i only while A() reports true.
                l52 attachedNode = (l52) obj;
                if (attachedNode.A()) {
                    attachedNode.i.L();
                }
                return unit;
            case 3:
                // Looks up three locals from the map: the Context under ca.b, a dg0 under z10.h
                // and a u92 under v92.a. It copies them, with the u92's packed size and ra2, into
                // a new cb, and returns null when the u92 local is absent.
                ee2 compositionLocalMap = (ee2) obj;
                int unusedValue = ec.a;
                ad3 contextKey = ca.b;
                compositionLocalMap.getClass();
                Context context = (Context) fq.C(compositionLocalMap, contextKey);
                dg0 density = (dg0) fq.C(compositionLocalMap, z10.h);
                u92 sizeShape = (u92) fq.C(compositionLocalMap, v92.a);
                if (sizeShape != null) {
                    long packedSize = sizeShape.a;
                    ra2 shape = sizeShape.b;
                    contextBundle = new cb();
                    contextBundle.a = context;
                    contextBundle.b = density;
                    contextBundle.c = packedSize;
                    contextBundle.d = shape;
                    // The store-store fence keeps the four field writes from moving after later
                    // stores, so a thread that receives the cb through a later write also sees its
                    // fields set.
                    VarHandle.storeStoreFence();
                }
                return contextBundle;
            // Cases 4 through 10 each act on a LayoutNode only when K() is true, passing false
            // (and 7 for U and W) to one method. Cases 7 and 8 run the same code, as do 9 and 10.
            case 4:
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.K()) {
                    LayoutNode.U(layoutNode, false, 7);
                }
                return unit;
            case 5:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                if (layoutNode2.K()) {
                    LayoutNode.W(layoutNode2, false, 7);
                }
                return unit;
            case 6:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                if (layoutNode3.K()) {
                    layoutNode3.I();
                }
                return unit;
            case 7:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                if (layoutNode4.K()) {
                    layoutNode4.V(false);
                }
                return unit;
            case 8:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                if (layoutNode5.K()) {
                    layoutNode5.V(false);
                }
                return unit;
            case 9:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                if (layoutNode6.K()) {
                    layoutNode6.T(false);
                }
                return unit;
            case 10:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                if (layoutNode7.K()) {
                    layoutNode7.T(false);
                }
                return unit;
            // Returns the negation of A(): true unless the ca2 reports A(). A null argument throws
            // at getClass first.
            case 11:
                obj.getClass();
                if (((ca2) obj).A()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 12:
                // Accepts an et2 and does nothing with it beyond the cast.
                et2 ignored = (et2) obj;
                return unit;
            case 13:
                // Never returns: it throws whatever fj3.d builds from the argument.
                throw fj3.d(obj);
            case 14:
                // Calls r() only while the view is attached to a window.
                wh2 attachedView = (wh2) obj;
                if (attachedView.isAttachedToWindow()) {
                    attachedView.r();
                }
                return unit;
            case 15:
                return PreferenceUtils.a((Long) obj);
            case 16:
                // Cases 16 and 17 both set the holder's b flag to true and throw on a null holder.
                cj1 flagHolder = (cj1) obj;
                flagHolder.getClass();
                flagHolder.b = true;
                return unit;
            case 17:
                cj1 flagHolder2 = (cj1) obj;
                flagHolder2.getClass();
                flagHolder2.b = true;
                return unit;
            case 18:
                Context context2 = (Context) obj;
                // Asks the package manager for every activity that handles the PROCESS_TEXT action
                // on plain text, then keeps only those this app may start.
                List<ResolveInfo> listQueryIntentActivities = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Presized to the query result, the largest size the filtered list can reach.
                ArrayList arrayList = new ArrayList(listQueryIntentActivities.size());
                int size = listQueryIntentActivities.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = listQueryIntentActivities.get(i);
                    // An entry stays if it belongs to this app's own package. It also stays if it
                    // is exported and needs no permission, or one already granted
                    // (checkSelfPermission returns 0, PERMISSION_GRANTED). An exported activity
                    // guarded by a permission the app lacks is dropped.
                    if (context2.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || context2.checkSelfPermission(resolveInfo.activityInfo.permission) == 0))) {
                        arrayList.add(resolveInfo);
                    }
                }
                return arrayList;
            case 19:
                ll1 keyframeBuilder = (ll1) obj;
                // Sets a total length of 6000 and steps the value a quarter turn every 1500. Each
                // step moves over 300 and then holds for 1200: 90 at 300, held to 1500, 180 at
                // 1800, and so on until 360 at 6000. Only the first keyframe gets the xx1.a
                // easing.
                keyframeBuilder.a = 6000;
                Float quarterTurn = Float.valueOf(90.0f);
                keyframeBuilder.a(quarterTurn, 300).b = xx1.a;
                keyframeBuilder.a(quarterTurn, 1500);
                Float halfTurn = Float.valueOf(180.0f);
                keyframeBuilder.a(halfTurn, 1800);
                keyframeBuilder.a(halfTurn, 3000);
                Float threeQuarterTurn = Float.valueOf(270.0f);
                keyframeBuilder.a(threeQuarterTurn, 3300);
                keyframeBuilder.a(threeQuarterTurn, 4500);
                Float fullTurn = Float.valueOf(360.0f);
                keyframeBuilder.a(fullTurn, 4800);
                keyframeBuilder.a(fullTurn, 6000);
                return unit;
            case 20:
                c63 accessibilityBuilder = (c63) obj;
                oj2.Companion.getClass();
                // Sets the key z53.c on the builder to the companion value oj2.c.
                oj2 companion = oj2.c;
                lk1[] labelEntryArrValues = a63.a;
                b63 accessibilityKeys = z53.c;
                lk1 entry = a63.a[1];
                accessibilityKeys.getClass();
                accessibilityBuilder.a(accessibilityKeys, companion);
                return unit;
            case 21:
                zm1 drawContext2 = (zm1) obj;
                gw.Companion.getClass();
                zg drawContext = drawContext2.i.j;
                // The handle from B() is taken, and v().j() called, before drawing. The finally
                // passes that handle to rb3.x, so it runs even when drawing throws.
                long commonWindowHandle = drawContext.B();
                drawContext.v().j();
                // Gives t horizontal bounds from the most negative float to Float.MAX_VALUE and
                // vertical bounds from 0 to Float.MAX_VALUE, with mode 1, then draws the content
                // through a().
                try {
                    ((k64) drawContext.j).t(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    drawContext2.a();
                    return unit;
                } finally {
                    rb3.x(drawContext, commonWindowHandle);
                }
            case 22:
                Float value = (Float) obj;
                // The Float must be non-null; it is wrapped in a ye with ux3.a, null and 12, and
                // returned inside a new gl2.
                value.getClass();
                Object companion2 = gl2.Companion;
                tt3 entryKey = ux3.a;
                return new gl2(new ye(value, entryKey, null, 12));
            case 23:
                c63 accessibilityBuilder2 = (c63) obj;
                // Sets a fixed text description on the accessibility builder through a63.b.
                accessibilityBuilder2.getClass();
                a63.b(accessibilityBuilder2, "A phone showing Android's pairing prompt, next to the ring on its charger");
                return unit;
            case 24:
                // Draws a phone showing a prompt card with two buttons, three arcs to its right
                // and a ring on a charger. Every size is a multiple of one unit, a tenth of the
                // area's height, so the picture keeps its proportions at any size.
                ul0 drawScope = (ul0) obj;
                drawScope.getClass();
                // Offsets, sizes and corner radii are two floats packed into one long (x high, y low).
                float unitSize = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) / 10.0f;
                // Worked example for a 400 by 200 area: the unit is 20, the phone is 88 wide and
                // 168 tall, its left edge is 200 - 84 = 116 and its top is 16. Its right edge
                // therefore lands 0.2 units right of the horizontal centre.
                float phoneWidth = 4.4f * unitSize;
                float phoneHeight = 8.4f * unitSize;
                float phoneLeft = Float.intBitsToFloat((int) (drawScope.c() >> 32)) / 2.0f - 4.2f * unitSize;
                float phoneTop = unitSize * 0.8f;
                long frameColor = oh1.d(4280955463L);
                long frameOffset = (long) Float.floatToRawIntBits(phoneLeft) << 32 | Float.floatToRawIntBits(phoneTop) & 0xffffffffL;
                long frameSize = (long) Float.floatToRawIntBits(phoneWidth) << 32 | Float.floatToRawIntBits(phoneHeight) & 0xffffffffL;
                float frameRadius = unitSize * 0.6f;
                // The frame is drawn at (116, 16), 88 by 168, with radius 12 on both axes in the
                // example. Each k0 call without a je3 passes null and 240.
                ul0.k0(drawScope, frameColor, frameOffset, frameSize,
                        (long) Float.floatToRawIntBits(frameRadius) << 32 | Float.floatToRawIntBits(frameRadius) & 0xffffffffL, null,
                        240);
                long screenColor = n41.a;
                float quarterUnit = 0.25f * unitSize;
                float screenInset = unitSize * 0.4f;
                // The screen is inset 0.25 units on each side (its width is phoneWidth less 0.5
                // units) and 0.4 units at top and bottom, since its height phoneHeight - phoneTop
                // takes off 0.8 units. In the example it is at (121, 24), 78 by 152.
                long screenOffset = (long) Float.floatToRawIntBits(phoneLeft + quarterUnit) << 32
                        | Float.floatToRawIntBits(phoneTop + screenInset) & 0xffffffffL;
                float halfUnit = 0.5f * unitSize;
                long screenWidthBits = Float.floatToRawIntBits(phoneWidth - halfUnit);
                long screenSize = Float.floatToRawIntBits(phoneHeight - phoneTop) & 0xffffffffL | screenWidthBits << 32;
                float screenRadius = 0.35f * unitSize;
                long screenRadiusBits = Float.floatToRawIntBits(screenRadius);
                ul0.k0(drawScope, screenColor, screenOffset, screenSize, Float.floatToRawIntBits(screenRadius) & 0xffffffffL | screenRadiusBits << 32, null, 240);
                // The card's top is 38% of the way down the phone: 0.38 * 168 + 16 = 79.84. It
                // starts half a unit inside the left edge and is 3.4 by 2.6 units, so 126 and 68
                // by 52 in the example.
                float promptTop = phoneHeight * 0.38f + phoneTop;
                long promptColor = n41.c;
                long promptLeftBits = Float.floatToRawIntBits(phoneLeft + halfUnit);
                long promptOffset = Float.floatToRawIntBits(promptTop) & 0xffffffffL | promptLeftBits << 32;
                long promptSize = (long) Float.floatToRawIntBits(phoneWidth - unitSize) << 32
                        | Float.floatToRawIntBits(2.6f * unitSize) & 0xffffffffL;
                float smallRadius = 0.3f * unitSize;
                ul0.k0(drawScope, promptColor, promptOffset, promptSize,
                        (long) Float.floatToRawIntBits(smallRadius) << 32 | Float.floatToRawIntBits(smallRadius) & 0xffffffffL,
                        null, 240);
                long lineColor = n41.j;
                // phoneTop doubles as a horizontal inset because both are 0.8 units. The text
                // lines and the first button start 0.8 units inside the phone's left edge, at 132
                // in the example.
                float lineLeft = phoneLeft + phoneTop;
                long lineLeftBits = Float.floatToRawIntBits(lineLeft);
                long titleOffset = Float.floatToRawIntBits(promptTop + screenInset) & 0xffffffffL | lineLeftBits << 32;
                float buttonRowInset = 1.6f * unitSize;
                // The title line sits 0.4 units below the card's top and is 2.8 units wide. Its
                // height reuses smallRadius, so it is 0.3 units tall: 56 by 6 in the example.
                long titleSize = (long) Float.floatToRawIntBits(phoneWidth - buttonRowInset) << 32
                        | Float.floatToRawIntBits(smallRadius) & 0xffffffffL;
                float titleRadius = 0.15f * unitSize;
                ul0.k0(drawScope, lineColor, titleOffset, titleSize,
                        (long) Float.floatToRawIntBits(titleRadius) << 32 | Float.floatToRawIntBits(titleRadius) & 0xffffffffL,
                        null, 240);
                long faintLineColor = bx.c(0.6f, lineColor);
                // The second line uses a colour that bx.c derives from the line colour with 0.6.
                // It is 0.9 units below the card's top, 2.0 units wide and 0.25 units tall.
                long bodyLineOffset = (long) Float.floatToRawIntBits(lineLeft) << 32
                        | Float.floatToRawIntBits(0.9f * unitSize + promptTop) & 0xffffffffL;
                long bodyLineWidthBits = Float.floatToRawIntBits(phoneWidth - 2.4f * unitSize);
                long bodyLineSize = Float.floatToRawIntBits(quarterUnit) & 0xffffffffL | bodyLineWidthBits << 32;
                float bodyLineRadius = 0.12f * unitSize;
                ul0.k0(drawScope, faintLineColor, bodyLineOffset, bodyLineSize,
                        (long) Float.floatToRawIntBits(bodyLineRadius) << 32 | Float.floatToRawIntBits(bodyLineRadius) & 0xffffffffL,
                        null, 240);
                long outlineColor = n41.f;
                // Both buttons sit 1.6 units below the card's top, 1.2 units wide and 0.6 units
                // tall, because frameRadius is reused as the height. The first button is given a
                // je3 of 0.08 units: 24 by 12 at (132, 111.84) in the example.
                float buttonTop = promptTop + buttonRowInset;
                long buttonLeftBits = Float.floatToRawIntBits(lineLeft);
                long cancelOffset = Float.floatToRawIntBits(buttonTop) & 0xffffffffL | buttonLeftBits << 32;
                float buttonWidth = unitSize * 1.2f;
                long buttonSize = (long) Float.floatToRawIntBits(buttonWidth) << 32 | Float.floatToRawIntBits(frameRadius) & 0xffffffffL;
                long buttonRadiusBits = Float.floatToRawIntBits(smallRadius);
                int buttonRadiusLowBits = Float.floatToRawIntBits(smallRadius);
                Object strokeCompanion = je3.Companion;
                ul0.k0(drawScope, outlineColor, cancelOffset, buttonSize, buttonRadiusBits << 32 | buttonRadiusLowBits & 0xffffffffL,
                        new je3(unitSize * 0.08f, 0.0f, 0, 0, 30), 224);
                long confirmColor = n41.e;
                float phoneRight = phoneLeft + phoneWidth;
                // The second button starts 2 units left of the phone's right edge, so with its
                // 1.2-unit width it ends 0.8 units inside, mirroring the first. In the example it
                // runs from 164 to 188 against a right edge of 204.
                long confirmLeftBits = Float.floatToRawIntBits(phoneRight - unitSize * 2.0f);
                long confirmOffset = Float.floatToRawIntBits(buttonTop) & 0xffffffffL | confirmLeftBits << 32;
                long confirmWidthBits = Float.floatToRawIntBits(buttonWidth);
                ul0.k0(drawScope, confirmColor, confirmOffset, Float.floatToRawIntBits(frameRadius) & 0xffffffffL | confirmWidthBits << 32,
                        (long) Float.floatToRawIntBits(smallRadius) << 32 | Float.floatToRawIntBits(smallRadius) & 0xffffffffL,
                        null, 240);
                // The three arcs share a centre 0.6 units right of the phone, at the area's
                // vertical middle. For index 0, 1 and 2 the radius is 0.6, 1.3 and 2.0 units, the
                // box is twice that square, and bx.c gets 0.8, 0.6 and 0.4. Example: the first box
                // is at (204, 88) and is 24 by 24.
                float waveCenterX = phoneRight + frameRadius;
                for (int index = 0; index < 3; index++) {
                    long waveBaseColor = n41.e;
                    float step = index;
                    long waveColor = bx.c(0.8f - 0.2f * step, waveBaseColor);
                    float waveRadius = (0.7f * step + 0.6f) * unitSize;
                    float waveTop = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) / 2.0f - waveRadius;
                    long waveTopLeft = (long) Float.floatToRawIntBits(waveCenterX - waveRadius) << 32
                            | Float.floatToRawIntBits(waveTop) & 0xffffffffL;
                    float waveDiameter = (step * 1.4f + 1.2f) * unitSize;
                    long waveSize = (long) Float.floatToRawIntBits(waveDiameter) << 32
                            | Float.floatToRawIntBits(waveDiameter) & 0xffffffffL;
                    le3.Companion.getClass();
                    ul0.i0(drawScope, waveColor, -40.0f, 80.0f, waveTopLeft, waveSize, 0.0f, new je3(unitSize * 0.16f, 0.0f, 1, 0, 26), 832);
                }
                // The ring centre is 3.6 units right of and 0.2 units above the area's centre:
                // (272, 96) in the example.
                float ringCenterX = 3.6f * unitSize + Float.intBitsToFloat((int) (drawScope.c() >> 32)) / 2.0f;
                float ringCenterY = Float.intBitsToFloat((int) (drawScope.c() & 0xffffffffL)) / 2.0f - 0.2f * unitSize;
                long ringCenter = (long) Float.floatToRawIntBits(ringCenterX) << 32 | Float.floatToRawIntBits(ringCenterY) & 0xffffffffL;
                long chargerColor = ChargerDrawings.CHARGER_COLOR;
                // The charger is centred under the ring. It starts 1.9 units left of it, is 3.8
                // units wide, 1.2 units tall, and begins 1.6 units lower: (234, 128), 76 by 24 in
                // the example.
                int centerXBits = (int) (ringCenter >> 32);
                float chargerLeft = Float.intBitsToFloat(centerXBits) - 1.9f * unitSize;
                int centerYBits = (int) (ringCenter & 0xffffffffL);
                float chargerTop = Float.intBitsToFloat(centerYBits) + buttonRowInset;
                ul0.k0(drawScope, chargerColor,
                        (long) Float.floatToRawIntBits(chargerLeft) << 32 | Float.floatToRawIntBits(chargerTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(3.8f * unitSize) << 32 | Float.floatToRawIntBits(buttonWidth) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(frameRadius) << 32 | Float.floatToRawIntBits(frameRadius) & 0xffffffffL, null,
                        240);
                ChargerDrawings.drawRingGlow(drawScope, ringCenter, unitSize * 1.4f);
                // The light sits on the ring's x, 2.2 units below the ring centre, which is the
                // charger's vertical middle (1.6 + 0.6 units): (272, 140) with radius 4.4 in the
                // example.
                float lightX = Float.intBitsToFloat(centerXBits);
                float lightY = 2.2f * unitSize + Float.intBitsToFloat(centerYBits);
                ChargerDrawings.drawLightGlow(drawScope,
                        (long) Float.floatToRawIntBits(lightX) << 32
                        | Float.floatToRawIntBits(lightY) & 0xffffffffL, 0.22f * unitSize, BlinkColor.BLINKING_BLUE);
                return unit;
            case 25:
                // Cases 25 to 28 and the default test Packet fields and throw on a null packet
                // through getClass. This one needs type 37 with a non-empty payload.
                Packet packet = (Packet) obj;
                packet.getClass();
                return Boolean.valueOf(packet.type == 37 && packet.payload.length != 0);
            case 26:
                Packet packet2 = (Packet) obj;
                packet2.getClass();
                // code() may be null. The length check of at least 3 runs before payload[1] is
                // read, and & 0xff reads that byte unsigned.
                Integer code = packet2.code();
                return Boolean.valueOf(code != null && code.intValue() == 35 && packet2.payload.length >= 3 && (packet2.payload[1] & 0xff) == 2);
            case 27:
                Packet packet3 = (Packet) obj;
                packet3.getClass();
                return Boolean.valueOf(packet3.type == 25);
            case 28:
                Packet packet4 = (Packet) obj;
                packet4.getClass();
                return Boolean.valueOf(packet4.type == 41);
            default:
                // Reached by every classId outside 0 to 28: true for code 44 with a payload longer
                // than one byte.
                Packet packet5 = (Packet) obj;
                packet5.getClass();
                Integer code2 = packet5.code();
                return Boolean.valueOf(code2 != null && code2.intValue() == 44 && packet5.payload.length > 1);
        }
    }
}
