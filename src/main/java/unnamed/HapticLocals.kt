package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback

object HapticLocals {
    @JvmField val current: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback

    /** The app's haptic pattern player; the disabled one (ValueProvider kind 11) where HaloTheme does not provide it. */
    @JvmField val local: ProvidableCompositionLocal<VibrationPlayer> = staticCompositionLocalOf(ValueProvider(11.toByte()) as () -> VibrationPlayer)
}
