/*
 * Adapts material3 Surface for callers holding colours as packed longs: the one method unpacks the
 * background, picks the content colour, turns the elevation into dp and puts a rectangle in place
 * of a missing shape.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Surfaces {
    /** material3 Surface for Java callers: colours as packed longs (0 = the scheme's content colour), elevation in dp. */
    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?, content: @Composable () -> Unit) {
        val background = Color(color.toULong())
        // A content colour of exactly 0L always means the scheme's default, so that packed value
        // itself can never be passed through.
        Surface(modifier, shape ?: RectangleShape, background, if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
            tonalElevation.dp, border = border, content = content)
    }
}
