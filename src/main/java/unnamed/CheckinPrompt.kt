package unnamed

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The add-ring wizard as the Ring tab shows it while it is open: its step screens
 * (AddRingStepsKt.addRingScreen), with the tab's system actions handed to its view model.
 */
object CheckinPrompt {
    @JvmStatic
    @Composable
    fun Content(request: AddRingUiState, callbacks: CheckinCallbacks) {
        val viewModel = callbacks.viewModel!!
        val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.bluetoothAnswered() }
        callbacks.requestPermissions = {
            permissions.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        }
        viewModel.callbacks = callbacks
        AddRingStepsKt.addRingScreen(request, viewModel, currentComposer, 0)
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
