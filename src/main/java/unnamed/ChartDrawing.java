package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.compose.ui.Modifier;

/**
 * Small helpers that the app's files call under this name; each hands on to the served library.
 */
public final class ChartDrawing {
    private ChartDrawing() {
    }

    /**
     * A composable lambda remembered under its key (rememberComposableLambda, tracked), typed as
     * the function the caller passes it as.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** kotlinx.coroutines' launch; a null context or start takes its default (the mask tells which). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    /** modifier padded on each side in dp (the defaults argument marks sides left at 0). */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutHandOns.paddingEach(modifier, start, top, end, bottom);
    }

    /** modifier padded horizontally and vertically in dp. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutHandOns.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** The Outlined.Bedtime tab icon, built once by ScreenProvider case 8 (null until then). */
    public static androidx.compose.ui.graphics.vector.ImageVector bedtimeIcon;

    /** rememberComposableLambda(key, tracked, block): a remembered composable lambda around block. */
    @SuppressWarnings("rawtypes")
    public static kotlin.jvm.functions.Function2 rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /**
     * "So far today"'s day (DashboardContentLambda 1): the day's metrics with their usual ranges from
     * days, each opening the day on its metric through onSelect (TodayCards.DayTiles). The scope,
     * the two flags and the changed bits are the caller's own and not needed here.
     */
    public static void renderDayTimeline(Object scope, dev.welmerio.halo.feature.dashboard.data.ActivityDayDto day, java.util.List days,
            boolean flag, boolean flag2, kotlin.jvm.functions.Function1 onSelect, Composer composer, int changed) {
        TodayCards.DayTiles(day, days, onSelect, composer, 0);
    }

    /** rememberComposableLambda(key, tracked, block) under the name MotionTokens calls it by. */
    @SuppressWarnings("rawtypes")
    public static kotlin.jvm.functions.Function2 rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /**
     * A label drawn on the night chart (ChartDrawScope.text): measured in style, coloured, placed at
     * the packed point by its anchors (0 start/top .. 1 end/bottom).
     */
    public static void B(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.text.TextMeasurer measurer, String text,
            androidx.compose.ui.text.TextStyle style, long color, long at, float anchorX, float anchorY) {
        ChartDrawScope.text(scope, measurer, text, style, color, at, anchorX, anchorY);
    }

    /** The same with the label's top at the point (anchor y left to its default, 0); defaults is not read. */
    public static void C(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.text.TextMeasurer measurer, String text,
            androidx.compose.ui.text.TextStyle style, long color, long at, float anchorX, int defaults) {
        ChartDrawScope.text(scope, measurer, text, style, color, at, anchorX, 0.0F);
    }

    /** paddingSymmetric, as the brief's rows and the ring details call it. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    /** A sleep stage's colour (StageColors.colorFor), as the sleep legend calls it. */
    public static long stageColor(SleepStage stage) {
        return StageColors.colorFor(stage);
    }

    /** ChartDrawScope.drawCenteredLabel and runs, as the trend chart calls them. */
    public static void drawCenteredLabel(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.text.TextMeasurer measurer,
            String text, androidx.compose.ui.text.TextStyle style, long color, long at, float anchorX, int mask) {
        ChartDrawScope.drawCenteredLabel(scope, measurer, text, style, color, at, anchorX, mask);
    }

    public static java.util.List runs(java.util.List points) {
        return ChartDrawScope.runs(points);
    }

    /** ChartDrawScope.text (B), as the trend chart's axis labels call it. */
    public static void drawLabel(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.text.TextMeasurer measurer, String text,
            androidx.compose.ui.text.TextStyle style, long color, long at, float anchorX, float anchorY) {
        ChartDrawScope.text(scope, measurer, text, style, color, at, anchorX, anchorY);
    }
}
