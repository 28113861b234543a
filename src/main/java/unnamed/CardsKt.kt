@file:JvmName("CardsKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A page that failed to load (the app's error card; its body was lost): the title, what went
 * wrong (a Cove that can't be reached says so instead of its message) and "Try again".
 */
@Composable
fun errorCard(title: String, status: StatusMessage, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier.padding(20.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(if (status.unreachable) "Couldn't reach Cove. Check your connection." else status.text)
            TextButton(onClick = onRetry) { Text("Try again") }
        }
    }
}
