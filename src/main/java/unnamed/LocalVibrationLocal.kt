@file:JvmName("LocalVibrationLocalKt")

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * The haptics the Sleep screen reads: the player (the app's VibrationPlayer, provided under this
 * local, played here through Compose's served LocalHapticFeedback) and whether haptics are on
 * (MotionTokens provided it from the app's settings; that provider is out of the build, so the
 * default, on, holds).
 */
@JvmField
val LOCAL_VIBRATION_PLAYER: ProvidableCompositionLocal<HapticFeedback> = LocalHapticFeedback

@JvmField
val LOCAL_HAPTICS_ENABLED: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
