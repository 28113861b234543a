@file:JvmName("HaloWidgets")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's segmented tabs (HaloUtilsKt.SegmentedTabs; the body was lost): one tab per label, the
 * selected one marked; a tap reports its index.
 */
@Composable
fun SegmentedTabs(labels: List<String>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
    SecondaryTabRow(selectedTabIndex = selected, modifier = modifier) {
        labels.forEachIndexed { index, label ->
            Tab(selected = index == selected, onClick = { onSelect(index) }, text = { Text(label) })
        }
    }
}

/** A page still loading (MeasureHelper.progressIndicator; the body was lost): a centred spinner. */
@Composable
fun LoadingBox(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** What an action button shows: its label, its busy label (disabled, with a spinner) or done. */
enum class SyncButtonState { Idle, Busy, Done }

/** The tone of a status note (AddRingStepsKt.statusNote, ParcelAndComposeUtils.StatusText): its colour. */
enum class StatusTone(val color: Long) {
    Good(HaloPalette.Success),
    Attention(HaloPalette.Warning),
    Failed(HaloPalette.Error),
}

/**
 * The app's full action button (the sign-in screen's "Sign in with Google"; its body was lost):
 * [label] while idle; [busyLabel] beside a spinner, not clickable, while [state] is Busy.
 */
@Composable
fun StateButton(label: String, onClick: () -> Unit, modifier: Modifier?, state: SyncButtonState, busyLabel: String?) {
    val busy = state == SyncButtonState.Busy
    androidx.compose.material3.Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = !busy) {
        if (busy) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(10.dp))
        }
        Text(if (busy && busyLabel != null) busyLabel else label)
    }
}
