/*
 * Draws every Sleep screen state that is not loaded night data in one centred column: a failure
 * shows its message with a retry button, a signed-out state shows a note, and anything else shows
 * a spinner.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The Sleep screen's states other than its nights (DashboardContentBody draws these). */
object SleepStates {
    /** Loading: a spinner; signed out: a note; failed: Cove's message and a retry. */
    @JvmStatic
    @Composable
    fun other(state: NightUiState, onRetry: () -> Unit) {
        // The spacing is centred vertically, so the message and button stay 12dp apart while the
        // pair sits mid-screen.
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The else branch covers NightLoading and any other state reaching here.
            when (state) {
                is FailedResult -> {
                    Text(state.msg)
                    TextButton(onClick = onRetry) { Text("Try again") }
                }
                NightSignedOut -> Text("No ring wearer on this account")
                else -> CircularProgressIndicator()
            }
        }
    }
}
