@file:JvmName("DataListenerKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The dashboard pages' states before their data (ScreenContentLambda): loading, nothing linked, a failed load. */

/** A spinner over [label], at least [minHeight] dp tall, its parts [spacing] × 4 dp apart. */
@Composable
fun showLoading(modifier: Modifier? = null, spacing: Int = 2, minHeight: Float = 220f, label: String) {
    Column((modifier ?: Modifier).fillMaxSize().heightIn(min = minHeight.dp), Arrangement.spacedBy((spacing * 4).dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Text(label, color = Color(ChartDimens.secondaryColor.toULong()))
    }
}

/** [title] and [text] of an empty page (CardsKt.EmptyState). */
@Composable
fun emptyState(title: String, text: String?, a: Any? = null, b: Any? = null, c: Any? = null, modifier: Modifier? = null) {
    EmptyState(title, text, a, b, c, modifier)
}

/** A failed load: [message] with "Try again" running [onRetry] (TodayCards.MessageBanner). */
@Composable
fun errorState(modifier: Modifier? = null, title: String? = null, message: String?, onRetry: (() -> Unit)?, retrying: Boolean = false,
    compact: Boolean = false) {
    MessageBanner(modifier, title, message, onRetry, retrying, compact)
}
