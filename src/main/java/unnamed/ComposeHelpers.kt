package unnamed

import androidx.compose.ui.Modifier

object ComposeHelpers {
    /** Modifier.padding(start, top, end, bottom) in dp; the sides the mask leaves to their default are 0. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        paddingEach(modifier, start, top, end, bottom)

    /** Modifier.padding(horizontal, vertical) in dp. */
    @JvmStatic
    fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        paddingSymmetric(modifier, horizontal, vertical)
}
