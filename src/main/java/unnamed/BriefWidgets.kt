@file:JvmName("BriefWidgets")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Plain-Compose hand-ons for the brief page's Java bodies (NodeRegistry and its lambdas): the
 * served calls whose names Java can't reach, and the small widgets the page's lost code drew.
 */

/** material3 Text in the decompiled 16-argument shape's terms; 0 lines means no limit. */
@Composable
fun text(text: String, modifier: Modifier?, color: Long, style: TextStyle, maxLines: Int) {
    Text(
        text, modifier ?: Modifier, color = Color(color.toULong()), style = style,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
    )
}

/** The theme's body style. */
@Composable
fun body(): TextStyle = MaterialTheme.typography.bodyMedium

/** The card around a standing warning: rounded 24, the surface colour, a thin accent border. */
@Composable
fun flagSurface(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier, shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, Color(ChartDimens.accent.toULong()).copy(alpha = 0.7f)),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
    }
}

/** A full-width outlined button with its label. */
@Composable
fun outlinedButton(label: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    OutlinedButton(onClick, modifier, enabled = enabled) { Text(label) }
}

/** A filled button with its label. */
@Composable
fun button(label: String, onClick: () -> Unit, enabled: Boolean) {
    Button(onClick, enabled = enabled) { Text(label) }
}

/** A text button with its label. */
@Composable
fun textButton(label: String, onClick: () -> Unit) {
    TextButton(onClick) { Text(label) }
}

/** A section: its items in a column, [spacing] dp apart. */
@Composable
fun section(modifier: Modifier, spacing: Float, content: @Composable () -> Unit) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing.dp)) { content() }
}

/** A past warning's day, and a "dismissed" chip at the row's end once it was dismissed. */
@Composable
fun flagDay(day: String, dismissed: Boolean) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(day, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, color = Color(ChartDimens.primary.toULong()))
        if (dismissed) pill("dismissed")
    }
}

/** A paragraph of the brief or of a warning. */
@Composable
fun paragraph(text: String, style: Int) {
    Text(
        text,
        style = if (style == 1) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge,
        color = Color(ChartDimens.primary.toULong()),
    )
}

/** A small muted line. */
@Composable
fun note(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall, color = Color(ChartDimens.secondary.toULong()))
}

/** The count of nights had against needed, as a pill. */
@Composable
fun pill(text: String) {
    Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.secondaryContainer) {
        Text(text, Modifier.padding(horizontal = 12.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
    }
}

/** A row of buttons. */
@Composable
fun buttonRow(content: @Composable () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) { content() }
}

/** Value text styles of the moved-metric lines. */
object ValueStyles {
    @JvmField val value = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val small = TextStyle(fontSize = 12.sp)
}
