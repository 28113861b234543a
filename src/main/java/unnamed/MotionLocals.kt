package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

object MotionLocals {
    /**
     * Whether the system animates (MotionTokens.iconStyles: MotionTokens.provideMotionSettings
     * provides it from the animator duration scale); animations stay enabled where nothing provides it.
     */
    @JvmField val animationsEnabled: ProvidableCompositionLocal<Boolean> = MotionTokens.iconStyles

    /**
     * Compose's inspection mode (true in a preview, where no vibrator is to be had): under it
     * MotionTokens.provideMotionSettings provides the disabled haptic player.
     */
    @JvmField val reduceMotion: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
