package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Cards {
    /** A full-width material3 Card holding a padded column; padding and elevation in dp (0 = 16 dp padding, flat). */
    @JvmStatic
    @Composable
    fun card(modifier: Modifier, padding: Float, elevation: Float, content: @Composable ColumnScope.() -> Unit) {
        Card(modifier.fillMaxWidth(), elevation = CardDefaults.cardElevation(elevation.dp)) {
            Column(Modifier.padding(if (padding == 0f) 16.dp else padding.dp), content = content)
        }
    }
}
