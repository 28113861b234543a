/*
 * Shared composables for screens: a plain spacer and a banner for a failed load. The banner is one
 * full-width row, with a text column taking the free width and an optional retry button at its
 * end.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object CommonViews {
    @JvmStatic
    @Composable
    fun spacer(modifier: Modifier) = Spacer(modifier)

    /**
     * The banner over a screen whose load failed: a title, an optional message and a retry button
     * (disabled while refreshing).
     */
    @JvmStatic
    @Composable
    fun banner(modifier: Modifier, title: String?, message: String?, onRetry: () -> Unit, refreshing: Boolean, showRetry: Boolean) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the button leaves, so a long message wraps
            // instead of pushing Retry off the row.
            androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                // Color(ULong) takes Compose's packed color bits, so AppColors values must already
                // hold those bits rather than an ARGB int.
                Text(title ?: "Couldn't reach Cove.", color = Color(AppColors.error.toULong()), style = AppType.label)
                if (message != null) Text(message, color = Color(AppColors.muted.toULong()), style = AppType.caption)
            }
            // While refreshing, the disabled button ignores taps and its label reads "Retrying…".
            if (showRetry) TextButton(onClick = onRetry, enabled = !refreshing) { Text(if (refreshing) "Retrying…" else "Retry") }
        }
    }
}
