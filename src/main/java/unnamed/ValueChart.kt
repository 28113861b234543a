package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/*
 * The value chart's small types, whose classes are lost: ValueChartUtils.drawValueRows hosts it
 * (TrendsPage.SummaryChart hands it a trend), ValueChartRenderer draws it.
 */

/** What ValueChartUtils stands for (it holds statics only). */
interface ChartComponent

/** The usual range drawn as a band, [lower] to [upper] (a trend's MetricRange low and high). */
class ValueBounds(@JvmField val lower: Double, @JvmField val upper: Double)

/** A point of the chart: its [label] (the day) and its [value], null where nothing was recorded. */
class DataPoint(@JvmField val label: String, @JvmField val value: Double?)

/** Where a value sits against the usual range (ValueChartUtils.updateSelection's haptics). */
enum class ValueStatus { Unknown, Below, Above, Within }

/** ValueStatus under the name ValueChartRenderer gives it (its point markers). */
enum class BandPosition { Unknown, Below, Above, Within }

/** The next tick (ValueChartRenderer's tick sequence, kind 0): the tick plus [step]. */
class SequenceStep(kind: Byte) : (Any?) -> Any? {
    @JvmField var step = 0.0

    override fun invoke(tick: Any?): Any? = tick as Double + step
}

/** Whether a tick still lies in the range: at most [limit], give or take a rounding error of the [step]. */
class UpToLimit : (Any?) -> Any? {
    @JvmField var limit = 0.0
    @JvmField var step = 0.0

    override fun invoke(tick: Any?): Any? = tick as Double <= limit + step * 1e-9
}

/** The chart's text styles. */
object ChartTextStyles {
    /** The axis labels. */
    @JvmField val axisLabel = TextStyle(fontSize = 11.sp, lineHeight = 14.sp)
}

/** The sequence of [seed] and then [next] of each element in turn (kotlin's generateSequence). */
class GeneratedSequence(seed: Any, next: (Any) -> Any?) : Sequence<Any> by generateSequence(seed, next)

/** The header's text styles (drawValueRows): the day's label and its value. */
object ChartTypography {
    @JvmField val label = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField val value = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
}

/** The chart's semantics (drawValueRows' block): the points a touch can select ([items], their indices) as a collection. */
class ChartSemantics : (SemanticsPropertyReceiver) -> Unit {
    @JvmField var items: List<*> = emptyList<Any>()

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.collectionInfo = CollectionInfo(items.size, 1)
    }
}

/** The blend from the series drawn before (drawValueRows' effect): [progress] runs on to 1 over 520 ms. */
fun progressToEnd(progress: Animatable<Float, *>): suspend CoroutineScope.() -> Unit = {
    if (progress.value < 1f) progress.animateTo(1f, tween(520))
}
