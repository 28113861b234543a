/*
 * Forwards a Java caller's material3 Text call, together with its Composer, to Texts.text, so that
 * callers need only this one static entry point.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** material3 Text as DashboardContentLambda calls it (Texts.text); the three trailing ints are the caller's flags. */
public final class TextCompose {
    private TextCompose() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontWeight fontWeight,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        // The caller's changed, changed1 and defaults are not passed on; zeros go in their place.
        Texts.text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, 0, 0);
    }
}
