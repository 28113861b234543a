package unnamed

import androidx.compose.ui.graphics.Color

/** The colour of each sleep stage in the night's timeline and the nights chart (lost; the callers name it). */
object StageColors {
    @JvmStatic
    fun colorFor(stage: SleepStage): Long = when (stage) {
        SleepStage.Deep -> Color(0xFF1E3A8A)
        SleepStage.Light -> Color(0xFF60A5FA)
        SleepStage.Rem -> Color(0xFF7C3AED)
        SleepStage.Awake -> Color(0xFFF59E0B)
    }.value.toLong()
}
