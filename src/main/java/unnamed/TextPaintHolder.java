/*
 * Wraps one TextPaint, while the static ThreadLocal gives each thread its own slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintHolder {
    public static final ThreadLocal threadLocalPaint;
    public TextPaint paint;

    static {
        threadLocalPaint = new ThreadLocal();
    }
}
