/*
 * Draw callback that passes ul0.T a horizontal segment as wide as the draw area, with color and
 * stroke width.
 */
package unnamed;

public final class CanvasDrawLambda implements yy0 {
    public long colorValue;
    public float offset;

    @Override
    public final Object invoke(Object obj) {
        float offset = this.offset;
        long color = this.colorValue;
        ul0 drawScope = (ul0) obj;
        float strokeWidth = drawScope.z(offset);
        // Start point: x = 0, y = half the stroke width.
        long start = Float.floatToRawIntBits(drawScope.z(offset) / 2.0f) & 0xFFFFFFFFL;
        float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
        float halfStroke = drawScope.z(offset) / 2.0f;
        // Points pack x in the high 32 bits and y in the low 32 bits. With z(offset)=4 and width
        // 300, the segment runs from (0,2) to (300,2).
        long end = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(halfStroke) & 0xFFFFFFFFL;

        ul0.T(drawScope, color, start, end, strokeWidth, null, 496);
        return rv3.a;
    }
}
