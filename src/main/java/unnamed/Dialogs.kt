@file:JvmName("Dialogs")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/* Dialog hand-ons for Java callers (colours as packed longs, sizes in dp). */

/**
 * While [visible], a dialog on [shape] in [containerColor] (a packed colour) with [border],
 * holding [content]; [onDismiss] runs on a tap outside or back. [contentColor] is a boxed
 * Color, null for the one that goes with the container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    properties: DialogProperties?,
    contentColor: Any?,
    shape: Shape,
    containerColor: Long,
    tonalElevation: Float,
    border: BorderStroke?,
    content: @Composable () -> Unit,
) {
    if (!visible) return
    val container = Color(containerColor.toULong())
    BasicAlertDialog(onDismiss, modifier ?: Modifier, properties ?: DialogProperties()) {
        Surface(
            shape = shape,
            color = container,
            contentColor = (contentColor as Color?) ?: contentColorFor(container),
            tonalElevation = tonalElevation.dp,
            border = border,
            content = content,
        )
    }
}
