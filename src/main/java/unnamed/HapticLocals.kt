package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback

object HapticLocals {
    @JvmField val current: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback
}
