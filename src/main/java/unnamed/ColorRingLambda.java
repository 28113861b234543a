/*
 * Serves as a single lambda class with three behaviours, chosen by the kind byte given at
 * construction. Kind 0 writes a state description and kind 1 writes a content description into a
 * semantics receiver. Any other kind draws the ring and key figure into a draw scope. The unlocked
 * flag is read once per call and picks the description strings and the figure's colour.
 */
package unnamed;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorRingLambda implements Function1 {
    /**
     * Mutable and read at the start of each invoke, so a change takes effect on the next semantics
     * pass or draw.
     */
    public boolean unlocked;
    /**
     * Selects the branch in invoke: 0 is the state description, 1 the content description, and any
     * other value draws.
     */
    public final byte kind;

    public ColorRingLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        boolean unlocked = this.unlocked;
        return switch (kind) {
            case 0 -> {
                SemanticsPropertyReceiver what = (SemanticsPropertyReceiver) o;
                what.getClass();
                // The state description is "on" when unlocked and "not yet" otherwise.
                String what2 = unlocked ? "on" : "not yet";
                SemanticsPropertyKey what4 = SemanticsProperties.INSTANCE.getStateDescription();
                what4.getClass();
                what.set(what4, what2);
                yield unit;
            }
            case 1 -> {
                SemanticsPropertyReceiver what = (SemanticsPropertyReceiver) o;
                what.getClass();
                SemanticsPropertiesKt.setContentDescription(what, unlocked ? "The ring, unlocked with its key" : "The ring and its key");
                yield unit;
            }
            default -> {
                DrawScope what = DrawScope.of((androidx.compose.ui.graphics.drawscope.DrawScope) o);
                what.getClass();
                // The low 32 bits of the packed size give the unit (a tenth of that half), and the
                // high 32 bits place the left circle horizontally. For a packed size of 200 high
                // and 100 low: width = 10, centerX = 100 - 24 = 76, centerY = 50.
                float canvasWidth = Float.intBitsToFloat((int) (what.packedSize() & 0xffffffffL));
                float canvasHeight = Float.intBitsToFloat((int) (what.packedSize() >> 32));
                float width = canvasWidth / 10.0f;
                float centerX = canvasHeight / 2.0f - 2.4f * width;
                float centerY = Float.intBitsToFloat((int) (what.packedSize() & 0xffffffffL)) / 2.0f;

                // Offsets are packed as x in the high and y in the low 32 bits
                long pos1 = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                DrawScope canvas = what;
                // The radius is three units, so 30 in the example. It is reused below as the
                // length of the horizontal bar past pos2.
                float radius = width * 3.0f;
                ChargerDrawings.drawCircleAt(canvas, pos1, radius);

                // pos2 is the anchor for the right-hand parts: x = high half / 2 + 3.2 units and y
                // = low half / 2, giving (132, 50) in the example.
                long pos2 = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.packedSize() >> 32)) / 2.0f + 3.2f * width) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.packedSize() & 0xffffffffL)) / 2.0f) & 0xffffffffL;
                // Only the right-hand parts use this colour, which is active when unlocked and
                // inactive otherwise.
                long bodyColor = unlocked ? ColorConstants.active : ColorConstants.inactive;
                // The ring outline is centred 1.8 units left of pos2, at (114, 50), with radius
                // 1.4 units (14) and stroke width 0.55 units (5.5).
                long pos3 = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (pos2 >> 32)) - 1.8f * width) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (pos2 & 0xffffffffL))) & 0xffffffffL;
                float bodyWidth = 0.55f * width;
                DrawScope.drawCircle(canvas, bodyColor, 1.4f * width, pos3, DrawScope.stroke(bodyWidth, 0.0f, 0, 0, 30), 104);

                // x and y keep pos2's raw float bits and are turned back into floats with
                // intBitsToFloat for each offset below.
                int x = (int) (pos2 >> 32);
                int y = (int) (pos2 & 0xffffffffL);
                // The horizontal bar runs from 0.4 units left of the anchor to one radius right of
                // it: 128 to 162 at y = 50 in the example.
                long pos4 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(x) - 0.4f * width) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(y)) & 0xffffffffL;
                long pos5 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(x) + radius) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(y)) & 0xffffffffL;
                StrokeCap.Companion.getClass();
                DrawingCanvas.drawSegment(canvas, bodyColor, pos4, pos5, bodyWidth, null, 480);

                // The outer tooth sits 2.2 units right of the anchor and drops 1.2 units: from
                // (154, 50) to (154, 62), drawn 0.5 units (5) wide.
                float offsetX1 = Float.intBitsToFloat(x) + 2.2f * width;
                float offsetY1 = Float.intBitsToFloat(y);
                long offset1 = (long) Float.floatToRawIntBits(offsetX1) << 32 | Float.floatToRawIntBits(offsetY1) & 0xffffffffL;
                float offsetX2 = Float.intBitsToFloat(x) + 2.2f * width;
                float offsetY2 = 1.2f * width + Float.intBitsToFloat(y);
                long offset2 = (long) Float.floatToRawIntBits(offsetX2) << 32 | Float.floatToRawIntBits(offsetY2) & 0xffffffffL;
                float separation = 0.5f * width;

                DrawingCanvas.drawSegment(canvas, bodyColor, offset1, offset2, separation, null, 480);

                // The inner tooth sits 1.2 units right of the anchor and is shorter, dropping 0.9
                // units: from (144, 50) to (144, 59).
                long pos8 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(x) + 1.2f * width) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(y)) & 0xffffffffL;
                long pos9 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(x) + 1.2f * width) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(y) + 0.9f * width) & 0xffffffffL;

                DrawingCanvas.drawSegment(canvas, bodyColor, pos8, pos9, separation, null, 480);

                yield unit;
            }
        };
    }
}
