@file:JvmName("AskComposables")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Ask tab's lost widgets as the Java screens (InsightScreens, ThreadSectionContent,
 * SettingsButtonsLambda) call them: the question field, the text and busy buttons, the item
 * padding of a page.
 */

private fun color(packed: Long) = Color(packed.toULong())

/** A page item: full width, 20 dp in from the sides (ScreenModifiers.item). */
fun item(modifier: Modifier): Modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp)

/**
 * The question field (ErrorWrapper.textField in the decompiled screen): a rounded outlined field
 * of up to four lines in the app's colours, its placeholder drawn by [placeholder].
 */
@Composable
fun askField(text: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, placeholder: @Composable () -> Unit) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyMedium,
        placeholder = placeholder,
        maxLines = 4,
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = color(ChartDimens.text),
            unfocusedTextColor = color(ChartDimens.text),
            focusedContainerColor = color(ChartDimens.container),
            unfocusedContainerColor = color(ChartDimens.container),
            disabledContainerColor = color(ChartDimens.disabledContainer),
            cursorColor = color(ChartDimens.accent),
            focusedBorderColor = color(ChartDimens.accent),
            unfocusedBorderColor = color(ChartDimens.outline),
            disabledBorderColor = color(ChartDimens.outline),
            focusedPlaceholderColor = color(ChartDimens.placeholder),
            unfocusedPlaceholderColor = color(ChartDimens.placeholder),
            disabledPlaceholderColor = color(ChartDimens.placeholder),
        ),
    )
}

/** A text button ("All questions", "All experiments", "Back"); the other arguments are unused by the callers. */
@Composable
fun textButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    icon: Any? = null,
    color: Any? = null,
    style: Any? = null,
    busy: Boolean = false,
    contentDescription: String? = null,
) {
    TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = !busy) { Text(text) }
}

/** A button that shows a spinner and [busyLabel] while [busy] is Busy; it takes taps only when [enabled] and idle. */
@Composable
fun busyButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    busy: Busy = Busy.Idle,
    busyLabel: String? = null,
    icon: Any? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
) {
    val working = busy == Busy.Busy
    Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled && !working) {
        if (working) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Text(busyLabel ?: text)
            }
        } else {
            Text(text)
        }
    }
}

/** A shape with all corners rounded by [radius] dp (RoundedCornerShape(Dp), name-mangled). */
fun rounded(radius: Float): androidx.compose.ui.graphics.Shape = RoundedCornerShape(radius.dp)

/** MaterialTheme.colorScheme.secondary as a packed colour (a question's bubble). */
@Composable
fun secondaryColor(): Long = MaterialTheme.colorScheme.secondary.value.toLong()

/** Modifier.clickable(onClick) (clickable-XHw0xAI, name-mangled). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** A suggested question as a chip (InsightComposables.DayBadge in the decompiled screen): its title; a tap asks it. */
@Composable
fun promptChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier, enabled = enabled)
}

/** MaterialTheme.typography.titleMedium (a failed answer's heading). */
@Composable
fun titleStyle(): androidx.compose.ui.text.TextStyle = MaterialTheme.typography.titleMedium
