/*
 * Shows the ring's live heart rate in a scrolling column. Screen starts the view model's live link
 * when it enters composition and stops it on dispose. It then collects the view model's state and
 * picks one of three branches. A running summary shows the bpm or a waiting message. A stopped
 * update maps its link state through stopReason to a title and detail from stopTexts. Any other
 * state shows a searching message.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The Ring tab's live heart-rate view: live starts when it opens and stops when it closes. The
 * screen's states (looking for the ring, the beats, how live ended) are read off RingLiveViewModel's
 * LiveState: a summary is live running; an update is live stopped, its LinkState the reason.
 */
object LiveHeartRate {
    /** The stop reasons' titles and details, by the screen's reason number. */
    private val stopTexts = listOf(
        "Live stopped" to "The ring is back to normal and disconnected.",
        "No pulse for two minutes" to "Check the ring is snug on your finger, then start again.",
        "Live stops after 10 minutes" to "So a forgotten screen can't drain the ring. Start again for another 10.",
        "Couldn't find your ring" to "Keep it next to the phone, with Bluetooth on, and start again.",
        "No ring set up on this phone" to "Add a ring first; Live uses the ring this phone set up.",
        "The ring didn't accept this phone" to "Sync from the Ring tab; if that fails too, the ring needs adding again.",
        "The ring won't stream live" to "This ring's firmware said no. Its normal measurements carry on as before.",
        "Lost the ring" to "The connection dropped. Bring the ring closer and start again.",
        "Bluetooth is off" to "Turn Bluetooth on, then start again.",
        "Halo can't use Bluetooth" to "Allow Nearby devices from the Ring tab, then start again.",
        "The ring is busy being added" to "Finish adding the ring first.",
    )

    /** The screen's reason number for how the link ended. */
    @JvmStatic
    fun stopReason(state: LinkState): Int = when (state) {
        // Each number indexes stopTexts, so it must stay within the list's 11 entries. A new
        // LinkState needs its own case here, because the when is exhaustive. For example, TIME_CAP
        // gives 2, the ten-minute text.
        LinkState.CLOSED -> 0
        LinkState.NO_READINGS -> 1
        LinkState.TIME_CAP -> 2
        LinkState.NOT_FOUND -> 3
        LinkState.NO_RING -> 4
        LinkState.LIVE_REFUSED -> 6
        LinkState.LINK_LOST -> 7
        LinkState.RING_BUSY -> 10
    }

    @JvmStatic
    @Composable
    fun Screen(onClose: Function0<Unit>) {
        val viewModel: RingLiveViewModel = viewModel()
        // Keyed on the view model, so start runs on entering composition and again only for a
        // different view model, after the old one's stop. Leaving composition runs stop.
        DisposableEffect(viewModel) {
            viewModel.start()
            onDispose { viewModel.stop() }
        }
        // Collected with the lifecycle, so the screen stops taking updates while it is below
        // started. This alone does not stop live.
        val live by viewModel.state.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // AppColors values are packed Compose colour longs, turned back into a Color through
            // their unsigned bits.
            Text("Live heart rate", style = AppType.label, color = Color(AppColors.textLight.toULong()))
            // live is copied into a local so smart casts work in each branch; a delegated property
            // can't be smart cast.
            when (val state = live) {
                is LiveSummary -> {
                    val bpm = state.bpm
                    // A summary without a bpm shows the waiting texts instead of a number.
                    if (bpm != null) {
                        Text("$bpm bpm", style = MaterialTheme.typography.displayMedium, color = Color(AppColors.accent.toULong()))
                        Text("From the ring, as it reads your pulse", style = MaterialTheme.typography.bodyMedium)
                    } else {
                        Text("Waiting for your pulse", style = MaterialTheme.typography.headlineSmall)
                        Text("Connected. Hold still; the first beats take a few seconds.", style = MaterialTheme.typography.bodyMedium)
                    }
                    OutlinedButton(onClick = { viewModel.stop() }, modifier = Modifier.fillMaxWidth()) { Text("Stop") }
                }
                is LiveUpdate -> {
                    // Destructures the title and detail pair. For example, LINK_LOST maps to 7,
                    // giving "Lost the ring" and its detail.
                    val (title, detail) = stopTexts[stopReason(state.state)]
                    Text(title, style = MaterialTheme.typography.headlineSmall)
                    Text(detail, style = MaterialTheme.typography.bodyMedium)
                    // Calls start on the same view model. The DisposableEffect does not run again,
                    // since its key has not changed.
                    Button(onClick = { viewModel.start() }, modifier = Modifier.fillMaxWidth()) { Text("Start again") }
                }
                else -> {
                    // Any state that is neither a summary nor an update shows the searching texts.
                    Text("Looking for your ring", style = MaterialTheme.typography.headlineSmall)
                    Text("Keep it on your finger, next to the phone.", style = MaterialTheme.typography.bodyMedium)
                }
            }
            // onClose goes straight to the button. Stopping live is left to the effect's
            // onDispose, which runs once this screen leaves composition.
            OutlinedButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text("Back to the ring") }
            Text("Live keeps the ring's sensor running and the phone connected, so the ring's battery drains faster while this is open. It stops when you leave this screen or lock the phone, and after 10 minutes at most. Live readings are shown here only: not saved, not sent to Cove.",
                style = AppType.caption, color = Color(AppColors.footnote.toULong()))
        }
    }
}
