/*
 * Line-height span that stretches or shrinks the lines' font metrics to a target height. The extra
 * or missing space is split between top and bottom by topRatio, or by the font's own ascent share
 * when topRatio is -1. chooseHeight computes the new values once and caches them in the fields.
 * The first line then gets the adjusted ascent, the last line gets the adjusted descent, and other
 * lines get the plain new values.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FontHeightSpan implements LineHeightSpan {
    private static final float invalidTopRatio = -1.0f;
    /**
     * Sentinel meaning the cached metrics have not been computed yet.
     */
    private static final int invalidValue = Integer.MIN_VALUE;
    public int extraAscent;
    public int extraDescent;
    public final float targetHeight;
    public final int lastLineIndex;
    public final boolean alignTop;
    public final boolean alignBottom;
    public final float topRatio;
    public final int verticalAlign;
    public int adjustedAscent;
    public int newAscent;
    public int newDescent;
    public int adjustedDescent;

    public FontHeightSpan(float f, int i5, boolean z10, boolean z11, float f5, int i6) {
        this.targetHeight = f;
        this.lastLineIndex = i5;
        this.alignTop = z10;
        this.alignBottom = z11;
        this.topRatio = f5;
        this.verticalAlign = i6;
        this.adjustedAscent = invalidValue;
        this.newAscent = invalidValue;
        this.newDescent = invalidValue;
        this.adjustedDescent = invalidValue;
        boolean zInSpace = false;
        // Accepts 0..1 inclusive or exactly -1, the value that makes chooseHeight derive the ratio
        // from the font.
        if ((0.0f <= f5 && f5 <= 1.0f) || f5 == -1.0f) {
            zInSpace = true;
        }
        if (!zInSpace) {
            Preconditions2.throwIllegalArgument("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v10, Paint.FontMetricsInt fm) {
        // Empty or inverted font metrics are left untouched.
        int i5 = fm.descent - fm.ascent;
        if (i5 <= 0) {
            return;
        }
        boolean z10 = start == 0;
        boolean z11 = end == this.lastLineIndex;
        int i6 = this.verticalAlign;
        boolean z12 = this.alignBottom;
        boolean z13 = this.alignTop;
        // A single line that is both first and last, with both align flags set, keeps its metrics
        // unless verticalAlign is 2.
        if (z10 && z11 && z13 && z12) {
            if (i6 != 2) {
                return;
            }
        }
        // Computed only while the sentinel is still in place; later lines reuse the cached values.
        if (this.adjustedAscent == invalidValue) {
            int i7 = (int) ((float) Math.ceil(this.targetHeight));
            int i8 = i7 - i5;
            if (i6 != 1 || i8 > 0) {
                float f = this.topRatio;
                if (f == invalidTopRatio) {
                    f = Math.abs((float) fm.ascent) / (fm.descent - fm.ascent);
                }
                // Example: ascent -20, descent 5 and target 30.4 give height 31 and surplus 6. The
                // ratio is 20/25 = 0.8, so the bottom gets ceil(0.2 * 6) = 2, making newDescent 7
                // and newAscent 7 - 31 = -24.
                int iCeil = i8 <= 0 ? (int) ((float) Math.ceil(i8 * f)) : (int) ((float) Math.ceil((1.0f - f) * i8));
                int i9 = fm.descent + iCeil;
                this.newDescent = i9;
                int i10 = i9 - i7;
                this.newAscent = i10;
                if (i6 != 0 && i8 < 0) {
                    if (i6 == 2) {
                        int i11 = fm.ascent;
                        this.adjustedAscent = z13 ? Math.max(i11, i10) : Math.min(i11, i10);
                        int i12 = fm.descent;
                        int i13 = this.newDescent;
                        this.adjustedDescent = z12 ? Math.min(i12, i13) : Math.max(i12, i13);
                        this.extraAscent = 0;
                        this.extraDescent = 0;
                    }
                } else {
                    // alignTop keeps the font's ascent on the first line; otherwise the added
                    // height goes above it and is recorded in extraAscent, which is 4 in the
                    // example above.
                    int i14 = z13 ? fm.ascent : this.newAscent;
                    this.adjustedAscent = i14;
                    int i15 = z12 ? fm.descent : i9;
                    this.adjustedDescent = i15;
                    this.extraAscent = fm.ascent - i14;
                    this.extraDescent = i15 - fm.descent;
                }
            } else {
                // verticalAlign 1 with no surplus leaves the metrics as they are and records no
                // extra space.
                int iRound = fm.ascent;
                this.newAscent = iRound;
                int iRound2 = fm.descent;
                this.newDescent = iRound2;
                this.adjustedAscent = iRound;
                this.adjustedDescent = iRound2;
                this.extraAscent = 0;
                this.extraDescent = 0;
            }
        }
        // The first line takes the adjusted ascent and the last line the adjusted descent; every
        // other line gets the plain new values.
        fm.ascent = z10 ? this.adjustedAscent : this.newAscent;
        fm.descent = z11 ? this.adjustedDescent : this.newDescent;
    }
}
