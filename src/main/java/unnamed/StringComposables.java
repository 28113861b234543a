/*
 * Passes each argument of a Compose Text call unchanged to TextStyles.Text, so a Java caller using
 * the compiled shape reaches that composable through one static method.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** material3 Text under the name ValueChartUtils.drawValueRows calls it by (TextStyles.Text's 16-argument shape). */
public final class StringComposables {
    private StringComposables() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The composer, both changed words and the defaults mask keep their positions after style,
        // so the recomposition flags pass through unaltered.
        TextStyles.Text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
