package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Small helpers that RatingTapReceiver calls under this name. */
object Intrinsics {
    /** Equality that takes nulls, as Kotlin's `==`. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** A packed Compose colour (a theme holder's `long`) as the ARGB int a notification takes. */
    @JvmStatic
    fun resolveColor(color: Long): Int = Color(color.toULong()).toArgb()
}
