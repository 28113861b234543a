/*
 * A text span whose effect is fixed by mode. Mode 0 shifts the baseline by amount times the
 * paint's ascent; any other mode adds amount to the horizontal skew. The draw pass and the measure
 * pass apply the same change, so measured and drawn text agree. amount is read on every call.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ShiftSkewSpan extends MetricAffectingSpan {
    public final byte mode;
    public float amount;

    public ShiftSkewSpan(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (this.mode) {
            case 0 -> {
                // ascent is negative on Android, so a positive amount raises the text: an ascent
                // of -20 and amount 0.5 give -10, and ceil keeps -10, a shift of 10 px up.
                float height = paint.ascent();
                float scaled = this.amount * height;
                int ceiledBaseline = (int) Math.ceil(scaled);
                paint.baselineShift += ceiledBaseline;
            }
            default -> {
                // The skew is added to the paint's current value, so nested spans accumulate.
                float currentSkew = paint.getTextSkewX();
                float skewAmount = this.amount;
                float newSkew = currentSkew + skewAmount;
                paint.setTextSkewX(newSkew);
            }
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        switch (this.mode) {
            case 0 -> {
                float height = paint.ascent();
                float scaled = this.amount * height;
                int ceiledBaseline = (int) Math.ceil(scaled);
                paint.baselineShift += ceiledBaseline;
            }
            default -> {
                float currentSkew = paint.getTextSkewX();
                float skewAmount = this.amount;
                float newSkew = currentSkew + skewAmount;
                paint.setTextSkewX(newSkew);
            }
        }
    }
}
