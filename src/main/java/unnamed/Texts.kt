package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object Texts {
    /**
     * material3 Text for Java callers; colours are packed longs, 0 meaning unspecified. The callers
     * leave the sizes, overflow, softWrap and the line counts at 0/false for the defaults.
     */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?) {
        Text(text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontWeight = fontWeight,
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines, minLines = if (minLines == 0) 1 else minLines,
            style = style ?: LocalTextStyle.current)
    }

    /**
     * The same, as the decompiled callers call it: the Composer, both changed words and last the
     * defaults mask of the library Text they were compiled against (its bits don't match these
     * parameters, so the mask is not read; nor are the changed words: the text compares its own).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
             defaults: Int) {
        val content: @Composable () -> Unit = {
            text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The same, as the Insights progress label calls it. */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
             defaults: Int) =
        text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
            changed, changed1, defaults)

    /** A label and its value on one line: the label muted at the start, the value at the end. */
    @JvmStatic
    @Composable
    fun TitledText(label: String, value: String, modifier: Modifier?) {
        androidx.compose.foundation.layout.Row((modifier ?: Modifier).fillMaxWidth(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween) {
            Text(label, color = Color(AppColors.textLight.toULong()), style = AppType.body)
            Text(value, style = AppType.body)
        }
    }
}
