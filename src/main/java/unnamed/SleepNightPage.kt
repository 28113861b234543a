package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId

/**
 * The Sleep screen's night page (SleepNightPageLambda, inside the swipe pager): the night's header, then
 * "The night" as DashboardContentLambda 0 draws it: the night's timeline (NightTimelineKt), or a
 * line saying only the totals came when the ring sent no stages or curves.
 */
object SleepNightPage {
    @JvmStatic
    @Composable
    fun page(state: DashboardUiState, now: Instant, zone: ZoneId, onPrevious: (() -> Unit)?, onNext: (() -> Unit)?) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            DashboardScreensKt.NightHeader(state, now, zone, onPrevious, onNext, currentComposer, 0)
            val night = state.selected ?: return@Column
            val chart = remember(night, zone) { ChartData.of(night, zone) }
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionHeader("The night", null, null, null)
                if (chart == null || (chart.stages.isEmpty() && chart.series.all { it.samples.isEmpty() })) {
                    Text("The ring recorded the totals for this night but not the minute-by-minute detail.",
                        color = Color(ChartDimens.secondaryColor.toULong()), style = MaterialTheme.typography.bodyMedium)
                } else {
                    NightTimelineKt.NightTimeline(chart, null, currentComposer, 0)
                }
            }
        }
    }
}
