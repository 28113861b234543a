/*
 * Immutable text-span style whose equality is split into text-layout fields (hasSameTextFields)
 * and decoration fields (hasSameDecorationFields); equals requires both to match. Two convenience
 * constructors wrap a raw color long into a ForegroundStyle via ColorFactory, one of them also
 * filling omitted arguments from a bit mask, and both chain to the full constructor. merge hands
 * this style and a non-null other style's values to SpanStyleFactory.create. hashCode folds every
 * field with a multiplier of 31, and toString prints each field, with colors and text units
 * formatted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpanStyle implements StyleBase {
    public final ForegroundStyle textForeground;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    public final PlatformSpanStyle platformStyle;
    public final DrawStyle drawStyle;

    /**
     * Each mask bit replaces one argument with its default. Bits 1 and 2048 set the color and
     * background to ColorUtils.UNSPECIFIED, bits 2 and 128 set the font size and letter spacing to
     * TextUnitUtils.UNSPECIFIED, and the other bits set their argument to null. For example, mask
     * 3 resets both the color and the font size. platformStyle is always null on this path, and
     * the chained constructor also sets drawStyle to null.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int mask) {
        this((mask & 1) != 0 ? ColorUtils.UNSPECIFIED : color, (mask & 2) != 0 ? TextUnitUtils.UNSPECIFIED : fontSize, (mask & 4) != 0 ? null : fontWeight, (mask & 8) != 0 ? null : fontStyle, (mask & 16) != 0 ? null : fontSynthesis, (mask & 32) != 0 ? null : fontFamily, (mask & 64) != 0 ? null : fontFeatureSettings, (mask & 128) != 0 ? TextUnitUtils.UNSPECIFIED : letterSpacing, (mask & 256) != 0 ? null : baselineShift, (mask & 512) != 0 ? null : textGeometricTransform, (mask & 1024) != 0 ? null : localeList, (mask & 2048) != 0 ? ColorUtils.UNSPECIFIED : background, (mask & 4096) != 0 ? null : textDecoration, (mask & 8192) != 0 ? null : shadow, null);
    }

    /**
     * Stores every argument as given, with no checks. textForeground must be non-null, because
     * hashCode, toString and merge call its methods without a null test.
     */
    public SpanStyle(ForegroundStyle textForeground, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle, DrawStyle drawStyle) {
        this.textForeground = textForeground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * Compares font size, weight, style, synthesis, family, feature settings, letter spacing,
     * baseline shift, geometric transform, locale list, background and platform style. Text units
     * use TextUnitUtils.isEqual, the background uses DayMinutesSerializer.isEqual, and the rest
     * use null-safe areEqual. A null argument throws NullPointerException unless it is this
     * object.
     */
    public final boolean hasSameTextFields(SpanStyle spanStyle) {
        if (this == spanStyle) {
            return true;
        }
        if (!TextUnitUtils.isEqual(this.fontSize, spanStyle.fontSize) || !Intrinsics.areEqual(this.fontWeight, spanStyle.fontWeight) || !Intrinsics.areEqual(this.fontStyle, spanStyle.fontStyle) || !Intrinsics.areEqual(this.fontSynthesis, spanStyle.fontSynthesis) || !Intrinsics.areEqual(this.fontFamily, spanStyle.fontFamily)) {
            return false;
        }
        String otherSettings = spanStyle.fontFeatureSettings;
        if (!Intrinsics.areEqual(this.fontFeatureSettings, otherSettings) || !TextUnitUtils.isEqual(this.letterSpacing, spanStyle.letterSpacing) || !Intrinsics.areEqual(this.baselineShift, spanStyle.baselineShift) || !Intrinsics.areEqual(this.textGeometricTransform, spanStyle.textGeometricTransform) || !Intrinsics.areEqual(this.localeList, spanStyle.localeList)) {
            return false;
        }
        long otherBackground = spanStyle.background;
        ColorCompanion colorCompanion = ColorUtils.Companion;
        return DayMinutesSerializer.isEqual(this.background, otherBackground) && Intrinsics.areEqual(this.platformStyle, spanStyle.platformStyle);
    }

    /**
     * Covers the remaining fields with null-safe comparison: foreground, decoration, shadow and
     * draw style.
     */
    public final boolean hasSameDecorationFields(SpanStyle spanStyle) {
        if (Intrinsics.areEqual(this.textForeground, spanStyle.textForeground) && Intrinsics.areEqual(this.textDecoration, spanStyle.textDecoration) && Intrinsics.areEqual(this.shadow, spanStyle.shadow) && Intrinsics.areEqual(this.drawStyle, spanStyle.drawStyle)) {
            return true;
        }
        return false;
    }

    /**
     * A null argument returns this unchanged. Otherwise this style and every field of the other
     * are passed on, with the foreground split into color, brush and alpha, and
     * SpanStyleFactory.create decides how they combine.
     */
    public final SpanStyle merge(SpanStyle spanStyle) {
        if (spanStyle == null) {
            return this;
        }
        return SpanStyleFactory.create(this, spanStyle.textForeground.color(), spanStyle.textForeground.brush(), spanStyle.textForeground.alpha(), spanStyle.fontSize, spanStyle.fontWeight, spanStyle.fontStyle, spanStyle.fontSynthesis, spanStyle.fontFamily, spanStyle.fontFeatureSettings, spanStyle.letterSpacing, spanStyle.baselineShift, spanStyle.textGeometricTransform, spanStyle.localeList, spanStyle.background, spanStyle.textDecoration, spanStyle.shadow, spanStyle.platformStyle, spanStyle.drawStyle);
    }

    /**
     * Equal only when both the text-field group and the decoration-field group match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanStyle)) {
            return false;
        }
        SpanStyle spanStyle = (SpanStyle) obj;
        if (!hasSameTextFields(spanStyle) || !hasSameDecorationFields(spanStyle)) {
            return false;
        }
        return true;
    }

    /**
     * Each step adds the next field's hash and multiplies by 31. Null fields add 0, and the long
     * unit and color fields go through PathUtils.combineHash. For example, with color hash h, a
     * null brush and alpha 0f (whose hash is 0), hashCode2 is ((h*31 + 0)*31 + 0)*31 = h*29791.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.textForeground.color()) * 31;
        Brush brush = this.textForeground.brush();
        int hashCode2 = (Float.hashCode(this.textForeground.alpha()) + ((hashCode + (brush != null ? brush.hashCode() : 0)) * 31)) * 31;
        TextUnitCompanion textUnitCompanion = TextUnitUtils.Companion;
        int withFontSize = PathUtils.combineHash(hashCode2, 31, this.fontSize);
        FontWeight fontWeight = this.fontWeight;
        int hashCode3 = (withFontSize + (fontWeight != null ? fontWeight.i : 0)) * 31;
        FontStyle fontStyle = this.fontStyle;
        int hashCode4 = (hashCode3 + (fontStyle != null ? Integer.hashCode(fontStyle.a) : 0)) * 31;
        FontSynthesis fontSynthesis = this.fontSynthesis;
        int hashCode5 = (hashCode4 + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.a) : 0)) * 31;
        FontFamily fontFamily = this.fontFamily;
        int hashCode6 = (hashCode5 + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String settings = this.fontFeatureSettings;
        int withLetterSpacing = PathUtils.combineHash((hashCode6 + (settings != null ? settings.hashCode() : 0)) * 31, 31, this.letterSpacing);
        BaselineShift baselineShift = this.baselineShift;
        int hashCode7 = (withLetterSpacing + (baselineShift != null ? Float.hashCode(baselineShift.a) : 0)) * 31;
        TextGeometricTransform textGeometricTransform = this.textGeometricTransform;
        int hashCode8 = (hashCode7 + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = this.localeList;
        int withBackground = PathUtils.combineHash((hashCode8 + (localeList != null ? localeList.i.hashCode() : 0)) * 31, 31, this.background);
        TextDecoration textDecoration = this.textDecoration;
        int hashCode9 = (withBackground + (textDecoration != null ? textDecoration.a : 0)) * 31;
        Shadow shadow = this.shadow;
        int hashCode10 = (hashCode9 + (shadow != null ? shadow.hashCode() : 0)) * 31;
        PlatformSpanStyle platformSpanStyle = this.platformStyle;
        int hashCode11 = (hashCode10 + (platformSpanStyle != null ? platformSpanStyle.hashCode() : 0)) * 31;
        DrawStyle drawStyle = this.drawStyle;
        return hashCode11 + (drawStyle != null ? drawStyle.hashCode() : 0);
    }

    /**
     * Colors are written through ColorUtils.format and sizes through TextUnitUtils.format rather
     * than as raw longs.
     */
    public String toString() {
        String format = ColorUtils.format(this.textForeground.color());
        Brush brush = this.textForeground.brush();
        float alpha = this.textForeground.alpha();
        String format2 = TextUnitUtils.format(this.fontSize);
        String format3 = TextUnitUtils.format(this.letterSpacing);
        StringBuilder builder = new StringBuilder();
        builder.append("SpanStyle(color=");
        builder.append(format);
        builder.append(", brush=");
        builder.append(brush);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", fontSize=");
        builder.append(format2);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        builder.append(this.fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(this.fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontFeatureSettings=");
        // This call receives the feature settings, the letter-spacing label with its formatted
        // value and the baseline-shift label; the next append writes the shift value.
        PathUtils.appendSpanFields(builder, this.fontFeatureSettings, ", letterSpacing=", format3, ", baselineShift=");
        builder.append(this.baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(this.textGeometricTransform);
        builder.append(", localeList=");
        builder.append(this.localeList);
        builder.append(", background=");
        builder.append(ColorUtils.format(this.background));
        builder.append(", textDecoration=");
        builder.append(this.textDecoration);
        builder.append(", shadow=");
        builder.append(this.shadow);
        builder.append(", platformStyle=");
        builder.append(this.platformStyle);
        builder.append(", drawStyle=");
        builder.append(this.drawStyle);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Wraps the raw color long through ColorFactory.create and passes null for drawStyle.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle) {
        this(ColorFactory.create(color), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, null);
    }
}
