/*
 * Adapts packed long colors and int blend-mode codes to android Paint, converting through
 * EmptyStack.toBlendMode, CommonUtils.toArgb and a bit rewrite of the paint's long color.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {
    public static final PaintHelper INSTANCE = new PaintHelper();

    public final void applyBlendMode(Paint paint, int i) {
        paint.setBlendMode(EmptyStack.toBlendMode(i));
    }

    public final void applyColor(Paint paint, long j) {
        paint.setColor(CommonUtils.toArgb(j));
    }

    public final long normalizeColorLong(Paint paint) {
        PackedColorCompanion companion = PackedColor.Companion;
        long colorLong = paint.getColorLong();
        // The low six bits are split off: values below 16 return the color unchanged, otherwise
        // those bits are replaced by the value plus one, so low bits 20 become 21.
        long method = colorLong & 63;
        return method < 16 ? colorLong : (colorLong & (-64)) | (method + 1);
    }
}
