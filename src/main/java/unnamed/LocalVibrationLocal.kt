@file:JvmName("LocalVibrationLocalKt")

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * The haptic player the Sleep screen reads (the app's VibrationPlayer, provided under this local,
 * played here through Compose's served LocalHapticFeedback); whether haptics are on it reads from
 * MotionTokens.LOCAL_HAPTICS_ENABLED.
 */
@JvmField
val LOCAL_VIBRATION_PLAYER: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback
