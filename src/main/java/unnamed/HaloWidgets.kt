@file:JvmName("HaloWidgets")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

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
