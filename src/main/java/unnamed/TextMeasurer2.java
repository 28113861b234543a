/*
 * Pairs a kn0 style with its own TextPaint, which is created at construction with text size 10 and
 * published through a fence. The dirty flag starts false, and every instance shares one static
 * PaintDefaults.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.invoke.VarHandle;

public final class TextMeasurer2 {
    public static final PaintDefaults defaultSpec;
    public final TextPaintHolder paintCache;
    public boolean dirty;
    public final kn0 style;

    static {
        defaultSpec = new PaintDefaults((byte) 1);
    }

    public TextMeasurer2(final kn0 style) {
        this.dirty = false;
        final TextPaintHolder holder = new TextPaintHolder();
        (holder.paint = new TextPaint()).setTextSize(10.0F);
        VarHandle.storeStoreFence();
        this.paintCache = holder;
        this.style = style;
    }
}
