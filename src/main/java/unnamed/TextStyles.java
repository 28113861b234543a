/*
 * Builds fixed text styles once at class load through TextStyleFactory.style, with sizes and line
 * heights packed by ViewUtils. createStyle makes the four semi-bold default-family styles, and the
 * static block builds three smaller ones by hand. Text forwards a subset of its arguments to
 * BriefWidgets.text.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;

public abstract class TextStyles {

    public static final TextStyle labelText;
    public static final TextStyle largeText;
    public static final TextStyle mediumText;
    public static final TextStyle smallText;
    public static final TextStyle tinyText;
    public static final TextStyle captionText;
    public static final TextStyle bodyText;

    /**
     * Builds a style from size and lineHeight, each packed by packIntWithFlag, using the default
     * font family and the emphasized (semi-bold) weight.
     */
    public static TextStyle createStyle(int size, int lineHeight) {
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        TextUnit.Companion.getClass();
        FontWeight n = FontWeight.Companion.getSemiBold();

        long initialize1 = ViewUtils.packIntWithFlag(size);
        long initialize2 = ViewUtils.packIntWithFlag(lineHeight);

        return TextStyleFactory.style(
                0L,
                initialize1,
                n,
                fontFamily,
                0L,
                0,
                initialize2,
                16646041);
    }

    static {
        // Sizes run from 52 over a 56 line height down to 16 over 20, with each line height four
        // above its size.
        largeText = createStyle(52, 56);
        mediumText = createStyle(34, 38);
        smallText = createStyle(22, 26);
        tinyText = createStyle(16, 20);

        // bodyText is semi-bold at 11 over 14 with no font family. It passes 1.3, packed by
        // packDoubleWithFlag, in the slot that createStyle leaves at 0L.
        long initialize = ViewUtils.packIntWithFlag(11);
        long initialize2 = ViewUtils.packIntWithFlag(14);
        TextUnit.Companion.getClass();
        FontWeight n = FontWeight.Companion.getSemiBold();
        long initialize3 = ViewUtils.packDoubleWithFlag(1.3d);

        bodyText = TextStyleFactory.style(
                0L,
                initialize,
                n,
                null,
                initialize3,
                0,
                initialize2,
                16646009);

        // labelText (10 over 12) and captionText (12 over 16) set no weight or family and share
        // the same final flag value.
        labelText = TextStyleFactory.style(
                0L,
                ViewUtils.packIntWithFlag(10),
                null,
                null,
                0L,
                0,
                ViewUtils.packIntWithFlag(12),
                16646077);

        captionText = TextStyleFactory.style(
                0L,
                ViewUtils.packIntWithFlag(12),
                null,
                null,
                0L,
                0,
                ViewUtils.packIntWithFlag(16),
                16646077);
    }

    /** material3 Text in its decompiled 16-argument shape: text, modifier, colour, max lines and style are used. */
    public static void Text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // Passes 0 as the last argument whatever the changed and defaults flags hold.
        BriefWidgets.text(text, modifier, color, style, maxLines, composer, 0);
    }
}
