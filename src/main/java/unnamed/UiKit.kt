package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

object UiKit {
    /**
     * The view model factory of a screen: the owner's own default factory, where the app's DI
     * (ScreenProvider) builds its view models.
     */
    @JvmStatic
    fun createViewModelFactory(delegate: ViewModelProvider.Factory, composer: androidx.compose.runtime.Composer): ViewModelProvider.Factory = delegate

    /**
     * The check-in card: an overline (the day), a title and a coloured subtitle, then its content and
     * an optional action under it. Colours are packed longs, 0 for the theme's.
     */
    @JvmStatic
    @Composable
    fun checkInCard(overline: String, modifier: Modifier?, icon: Any?, badge: String?, title: String, subtitle: String?, titleColor: Long,
                    subtitleColor: Long, footer: String?, content: (@Composable () -> Unit)?, action: (@Composable () -> Unit)?) {
        Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
            Text(overline, color = Color(AppColors.muted.toULong()), style = AppType.caption)
            Text(title, color = if (titleColor == 0L) Color.Unspecified else Color(titleColor.toULong()), style = MaterialTheme.typography.headlineSmall)
            if (subtitle != null) Text(subtitle, color = if (subtitleColor == 0L) Color.Unspecified else Color(subtitleColor.toULong()), style = MaterialTheme.typography.bodyMedium)
            if (content != null) Column(Modifier.padding(top = 16.dp)) { content() }
            if (footer != null) Text(footer, color = Color(AppColors.faint.toULong()), style = AppType.caption)
            if (action != null) Column(Modifier.padding(top = 8.dp)) { action() }
        }
    }
}
