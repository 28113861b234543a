package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the check-in and ring screens (the label and caption sizes of MotionTokens' scale). */
object AppType {
    @JvmField val label: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    @JvmField val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    @JvmField val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
}
