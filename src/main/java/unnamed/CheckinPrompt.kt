package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The add-ring wizard as the Ring tab shows it while it is open. Its step screens are
 * AddRingStepsKt.addRingScreen(request, viewModel), which is not in the build yet (its steps'
 * lambdas and the view model's step actions are missing, see build-excludes.txt); until it is,
 * this shows where the saved wizard stands and lets the wearer go back to the tab.
 */
object CheckinPrompt {
    @JvmStatic
    @Composable
    fun Content(request: AddRingUiState, callbacks: CheckinCallbacks) {
        val current = request.progress.step
        Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Add a ring", style = MaterialTheme.typography.headlineSmall)
            for (step in RingSyncState.entries) {
                Text(step.name, style = AppType.body,
                    color = Color((if (step == current) AppColors.accent else AppColors.textMuted).toULong()))
            }
            OutlinedButton(onClick = { callbacks.viewModel?.close() }, modifier = Modifier.fillMaxWidth()) { Text("Back to the ring") }
        }
    }
}

object AddRingRequests {
    /** [StatefulViewModel.uiState] while the wizard is shown, else null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun whileShown(viewModel: StatefulViewModel): StateFlow<AddRingUiState?> =
        combine(viewModel.uiState as StateFlow<AddRingUiState?>, viewModel.shown as StateFlow<Boolean>) { state, shown -> if (shown) state else null }
            .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
}
