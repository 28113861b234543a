package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object MotionLocals {
    /**
     * Whether the system animates (MotionTokens.provideMotionSettings provides it from the animator
     * duration scale); animations stay enabled where nothing provides it.
     */
    @JvmField val animationsEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
}
