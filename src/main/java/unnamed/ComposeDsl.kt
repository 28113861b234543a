package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier

object ComposeDsl {
    /** Modifier.padding(start, top, end, bottom) in dp; the mask of the unused sides (they are 0) is not needed. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        paddingEach(modifier, start, top, end, bottom)

    /** Modifier.padding(horizontal, vertical) in dp. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        paddingSymmetric(modifier, horizontal, vertical)

    /** spring(dampingRatio, stiffness, visibilityThreshold). */
    @JvmStatic
    fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, defaults: Int): SpringSpec<T> =
        spring(dampingRatio, stiffness, visibilityThreshold)
}
