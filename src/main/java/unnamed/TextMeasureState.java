/*
 * Caches the measured width of a text for one paint and text direction. getDesiredWidth tries a
 * single-line boring layout first. Otherwise it falls back to Layout.getDesiredWidth over a copy
 * of the text without the spans that do not change metrics. The stripped text and the width are
 * both stored, so later calls skip the work. measuredWidth must start as NaN for the first call to
 * measure anything, since any other value is returned as it is.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasureState {
    public CharSequence text;
    public BoringLayout.Metrics boringMetrics;
    public StyledTextPaint paint;
    public float measuredWidth;
    public byte direction;
    public CharSequence strippedText;
    public boolean boringChecked;
    public float extraWidth;

    // Returns the text without spans that do not affect metrics; the result is cached.
    public final CharSequence getStrippedText() {
        CharSequence existing = this.strippedText;
        if (existing == null) {
            CharSequence candidate = this.text;
            // Only Spanned text that has some CharacterStyle span can need stripping; other text
            // is cached unchanged.
            if (candidate instanceof Spanned spanned) {
                if (StringUtils.hasSpanOfType(spanned, CharacterStyle.class)) {
                    int textLength = candidate.length();
                    CharacterStyle[] allSpans = spanned.getSpans(0, textLength, CharacterStyle.class);
                    if (allSpans != null && allSpans.length != 0) {
                        SpannableString sanitizedCopy = null;
                        for (CharacterStyle span : allSpans) {
                            if (!(span instanceof MetricAffectingSpan)) {
                                // The copy is made only at the first span that does not affect
                                // metrics, so text whose spans all affect metrics is returned as
                                // it is, with no copy.
                                if (sanitizedCopy == null) {
                                    sanitizedCopy = new SpannableString(candidate);
                                }
                                sanitizedCopy.removeSpan(span);
                            }
                        }
                        if (sanitizedCopy != null) {
                            candidate = sanitizedCopy;
                        }
                    }
                }
            }
            this.strippedText = candidate;
            return candidate;
        } else {
            return existing;
        }
    }

    public final float getDesiredWidth() {
        CharSequence textValue = this.text;
        StyledTextPaint paintRef = this.paint;
        if (!Float.isNaN(measuredWidth)) {
            return measuredWidth;
        }
        if (!boringChecked) {
            byte layoutDirection = direction;
            TextDirectionHeuristic heuristic = TextDirections.toHeuristic(layoutDirection);
            // isBoring returns null when the text cannot use a boring layout, and boringChecked
            // keeps the check from running again in that case.
            boringMetrics = BoringLayout.isBoring(textValue, paintRef, heuristic, true, null);
            boringChecked = true;
        }
        BoringLayout.Metrics boringLayoutMetrics = this.boringMetrics;
        // -1 marks text that is not boring and forces the full measurement; a boring width of 0 is
        // kept.
        float measuredValue = boringLayoutMetrics != null ? boringLayoutMetrics.width : -1;
        if (measuredValue < 0f) {
            int strippedLength = getStrippedText().length();
            float naturalWidth = Layout.getDesiredWidth(getStrippedText(), 0, strippedLength, paintRef);
            // Rounding up keeps the stored width from falling below the natural width.
            measuredValue = (float) Math.ceil(naturalWidth);
        }

        // A zero width is stored without padding, so empty text stays at 0.
        if (measuredValue != 0f) {
            if (textValue instanceof Spanned spanned) {
                // Half a pixel is added, at most once, when the text has a WideSpan or
                // TrackingSpan or the paint has nonzero letter spacing. A natural width of 99.2
                // becomes 100 after ceil and 100.5 after padding.
                if (StringUtils.hasSpanOfType(spanned, WideSpan.class) ||
                        StringUtils.hasSpanOfType(spanned, TrackingSpan.class)) {
                    measuredValue += 0.5f;
                    measuredWidth = measuredValue;
                    return measuredValue;
                }
            }
            float letterSpacing = paintRef.getLetterSpacing();
            if (letterSpacing != 0f) {
                measuredValue += 0.5f;
            }
        }
        measuredWidth = measuredValue;
        return measuredValue;
    }
}
