@file:JvmName("CardsKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Color
import dev.welmerio.halo.feature.insights.data.ConfidenceDto
import dev.welmerio.halo.feature.insights.data.NumberDto
import dev.welmerio.halo.feature.insights.data.SourceDto
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A page that failed to load (the app's error card; its body was lost): the title, what went
 * wrong (a Cove that can't be reached says so instead of its message) and "Try again".
 */
@Composable
fun errorCard(title: String, status: StatusMessage, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier.padding(20.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(if (status.unreachable) "Couldn't reach Cove. Check your connection." else status.text)
            TextButton(onClick = onRetry) { Text("Try again") }
        }
    }
}

/** A notice under a page's items (a thread that is full): a tinted card with its text. */
@Composable
fun noticeCard(text: String, modifier: Modifier = Modifier) {
    Card(modifier, colors = CardDefaults.cardColors(containerColor = Color(AppColors.surface.toULong()))) {
        Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

/** A full-width card holding its content in a padded column (an answer in the Ask tab). */
@Composable
fun card(modifier: Modifier? = null, content: @Composable () -> Unit) {
    Card((modifier ?: Modifier).fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
    }
}

/** Small muted text under a value. */
@Composable
fun Caption(text: String, modifier: Modifier? = null) {
    Text(text, modifier ?: Modifier, color = Color(AppColors.muted.toULong()), style = AppType.caption)
}

/** A paragraph of body text. */
@Composable
fun BodyText(text: String, modifier: Modifier? = null) {
    Text(text, modifier ?: Modifier, style = MaterialTheme.typography.bodyMedium)
}

/** A small spinner, [stroke] dp wide (an answer being worked out). */
@Composable
fun spinner(modifier: Modifier, stroke: Float) {
    CircularProgressIndicator(modifier.size(16.dp), strokeWidth = stroke.dp)
}

/** The numbers an answer refers to: one line each, label, value with its unit, and the usual value. */
@Composable
fun numbers(numbers: List<NumberDto>, modifier: Modifier?) {
    if (numbers.isEmpty()) return
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        for (n in numbers) {
            val value = n.value?.let { format(it) + (if (n.unit.isBlank()) "" else " " + n.unit) } ?: "–"
            val usual = n.normal?.let { " (usual " + format(it) + ")" } ?: ""
            Text(n.label + ": " + value + usual + (if (n.provisional) " · provisional" else ""), style = AppType.caption)
        }
    }
}

private fun format(value: Double): String =
    if (value == Math.rint(value)) value.toLong().toString() else String.format(java.util.Locale.ROOT, "%.1f", value)

/** Where a text comes from: its sources' labels (or kinds) on one caption line. */
@Composable
fun SourcesRow(sources: List<SourceDto>, modifier: Modifier?) {
    if (sources.isEmpty()) return
    Caption("Sources: " + sources.joinToString(", ") { it.label.ifBlank { it.kind } }, modifier)
}

/** How sure a text is: the confidence level and its line; nothing for none. */
@Composable
fun ConfidenceBadge(confidence: ConfidenceDto?, modifier: Modifier? = null) {
    if (confidence == null || confidence.level == "none") return
    Caption("Confidence: " + confidence.level + (if (confidence.line.isBlank()) "" else " · " + confidence.line), modifier)
}

/** How sure the brief is, on a card of its own: the level and its line ("none" says so). */
@Composable
fun ConfidenceCard(confidence: ConfidenceDto?, modifier: Modifier? = null) {
    PageCard(modifier) {
        val level = confidence?.level ?: "none"
        Text(if (level == "none") "Not enough to go on yet" else "Confidence: $level", style = MaterialTheme.typography.titleSmall)
        if (!confidence?.line.isNullOrBlank()) BodyText(confidence!!.line)
    }
}

/** A page's card: full width, its content in a padded column. */
@Composable
fun PageCard(modifier: Modifier? = null, content: @Composable () -> Unit) {
    Card((modifier ?: Modifier).fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
    }
}

/** A card with one line of text (a part of the page that could not load). */
@Composable
fun MessageCard(text: String, modifier: Modifier? = null) {
    PageCard(modifier) { BodyText(text) }
}

/**
 * The refresh state above the brief: a spinner while it reloads, and a reload that failed with
 * what went wrong and "Try again"; nothing otherwise.
 */
@Composable
fun WeatherCard(error: StatusMessage?, onRefresh: () -> Unit, modifier: Modifier?, refreshing: Boolean) {
    if (refreshing) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            spinner(Modifier, 2f)
            Caption("Refreshing…")
        }
    } else if (error != null) {
        errorCard("Couldn't refresh the brief", error, onRefresh, modifier ?: Modifier)
    }
}

/** An empty part of a page: a title and a line under it. */
@Composable
fun EmptyState(title: String, text: String?, a: Any? = null, b: Any? = null, c: Any? = null, modifier: Modifier? = null) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (text != null) BodyText(text)
    }
}

/** [Caption], [SourcesRow] and [ConfidenceBadge] under the names the ask panel's answer calls them by. */
@Composable
fun caption(text: String, modifier: Modifier? = null) = Caption(text, modifier)

@Composable
fun sources(sources: List<SourceDto>, modifier: Modifier?) = SourcesRow(sources, modifier)

@Composable
fun confidence(confidence: ConfidenceDto?, modifier: Modifier? = null) = ConfidenceBadge(confidence, modifier)
