package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The heading over a section of a page (its body was lost); the other arguments are unused by the callers. */
object SectionViews {
    @JvmStatic
    @Composable
    fun SectionHeader(text: String, modifier: Modifier? = null, trailing: Any? = null, action: Any? = null) {
        Text(text, modifier ?: Modifier, color = Color(AppColors.muted.toULong()), style = AppType.label)
    }

    /** The same, as the ask panel's "Try asking" calls it. */
    @JvmStatic
    @Composable
    fun sectionLabel(text: String, modifier: Modifier? = null, trailing: Any? = null, action: Any? = null) =
        SectionHeader(text, modifier, trailing, action)
}
