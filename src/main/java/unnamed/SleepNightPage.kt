package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.dashboard.data.NightDto
import java.time.Instant
import java.time.ZoneId

/**
 * The Sleep screen's night page (StateHolder4, inside the swipe pager): the night's header, then
 * its hypnogram, one lane a stage (awake on top, deep at the bottom) over the night's time.
 */
object SleepNightPage {
    @JvmStatic
    @Composable
    fun page(state: DashboardUiState, now: Instant, zone: ZoneId, onPrevious: (() -> Unit)?, onNext: (() -> Unit)?) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            DashboardScreensKt.NightHeader(state, now, zone, onPrevious, onNext, currentComposer, 0)
            hypnogram(state.selected)
        }
    }

    /** Cove's stage codes: 1 deep, 2 light, 3 REM, 4 awake. */
    private val lanes = mapOf(4 to 0, 3 to 1, 2 to 2, 1 to 3)
    private val laneColors = listOf(0xFFF59E0BL, 0xFF7C3AEDL, 0xFF60A5FAL, 0xFF1E3A8AL)

    @Composable
    private fun hypnogram(night: NightDto?) {
        val points = night?.hypnogram.orEmpty()
            .mapNotNull { p -> TimeFormats.parseOffsetDateTime(p.ts)?.toInstant()?.toEpochMilli()?.let { it to p.stage } }
            .sortedBy { it.first }
        if (points.isEmpty()) return
        val end = night?.summary?.bedtimeEnd?.let { TimeFormats.parseOffsetDateTime(it)?.toInstant()?.toEpochMilli() }
            ?: points.last().first
        val start = points.first().first
        val span = (end - start).coerceAtLeast(1L).toFloat()
        Canvas(
            Modifier.fillMaxWidth().height(96.dp).padding(horizontal = 20.dp)
                .semantics { contentDescription = "Sleep stages" },
        ) {
            val laneHeight = size.height / 4f
            points.forEachIndexed { i, (at, stage) ->
                val lane = lanes[stage] ?: return@forEachIndexed
                val until = points.getOrNull(i + 1)?.first ?: end
                val x = (at - start) / span * size.width
                val w = ((until - at) / span * size.width).coerceAtLeast(1f)
                drawRect(Color(laneColors[lane]), Offset(x, lane * laneHeight), Size(w, laneHeight * 0.8f))
            }
        }
    }
}
