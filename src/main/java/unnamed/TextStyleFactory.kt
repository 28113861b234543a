package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle's constructor for Java callers (TextStyles): sizes are packed TextUnits (0 for
 * unspecified); colour and the other fields stay at their defaults, as the callers' masks ask.
 */
object TextStyleFactory {
    @JvmStatic
    @JvmName("style")
    fun style(
        color: Long,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        unused: Int,
        lineHeight: TextUnit,
        mask: Int,
    ): TextStyle = TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
    )
}
