package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The Asleep card's content while the sleep score ring (SleepScoreChart in ParcelAndComposeUtils.kt,
 * a merged file that does not compile yet) is out of the build: the night's score and its parts,
 * each with its 0..100 value as a bar, in the card's order.
 */
object SleepScoreParts {
    @JvmStatic
    @Composable
    fun show(score: Int?, parts: List<*>) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(if (score != null) "Sleep score $score" else "No sleep score", style = MaterialTheme.typography.titleMedium)
            for (part in parts) {
                val item = part as? SleepContributorItem ?: continue
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(item.label, style = MaterialTheme.typography.bodySmall)
                    Text(item.value.toString(), style = MaterialTheme.typography.bodySmall)
                }
                LinearProgressIndicator(progress = { item.value / 100f }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
