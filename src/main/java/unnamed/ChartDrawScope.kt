package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

/**
 * Drawing calls of the Sleep screen's charts (the night timeline's ChartDrawer, the nights chart) and of
 * the Trends chart (ValueChartRenderer) that
 * Java can't reach by name (DrawScope's value-class arguments): colours are packed Color longs, points
 * packed Offsets (x in the high 32 bits), lengths in pixels.
 */
object ChartDrawScope {
    private fun color(value: Long) = Color(value.toULong())

    /** color with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    /** A line from [start] to [end], dashed [dash] on/off when given. */
    @JvmStatic
    fun line(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, dash: FloatArray?) =
        scope.drawLine(color(color), Offset(start), Offset(end), width,
            pathEffect = dash?.let { PathEffect.dashPathEffect(it) })

    /** A filled circle, or its ring when [strokeWidth] is above 0. */
    @JvmStatic
    fun circle(scope: DrawScope, color: Long, radius: Float, center: Long, strokeWidth: Float) =
        if (strokeWidth > 0f) scope.drawCircle(color(color), radius, Offset(center), style = Stroke(strokeWidth))
        else scope.drawCircle(color(color), radius, Offset(center))

    /** A filled rectangle at [topLeft] of [size] (packed like an Offset), corners rounded by [radius]. */
    @JvmStatic
    fun roundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, radius: Float) =
        scope.drawRoundRect(color(color), Offset(topLeft), Size(Offset(size).x, Offset(size).y), CornerRadius(radius, radius))

    /**
     * [text] measured in [style] and drawn so that the point at ([anchorX], [anchorY]) of its box (0 the
     * left/top, 1 the right/bottom) falls on [at].
     */
    @JvmStatic
    fun text(scope: DrawScope, measurer: TextMeasurer, text: String, style: TextStyle, color: Long, at: Long, anchorX: Float, anchorY: Float) {
        val layout = measurer.measure(text, style.copy(color = color(color)))
        val point = Offset(at)
        scope.drawText(layout, topLeft = Offset(point.x - layout.size.width * anchorX, point.y - layout.size.height * anchorY))
    }

    /** The runs of [points] between nulls (a gap in the readings breaks the line). */
    @JvmStatic
    fun runs(points: List<Offset?>): List<List<Offset>> {
        val runs = ArrayList<List<Offset>>()
        var run = ArrayList<Offset>()
        for (point in points) {
            if (point == null) {
                if (run.isNotEmpty()) runs += run
                run = ArrayList()
            } else {
                run += point
            }
        }
        if (run.isNotEmpty()) runs += run
        return runs
    }

    /** The point (x, y), boxed for Java lists. */
    @JvmStatic
    fun point(x: Float, y: Float): Any = Offset(x, y)

    /** A dot of [radius] at the first of [points]. */
    @JvmStatic
    fun dot(scope: DrawScope, color: Long, radius: Float, points: List<Offset>) =
        scope.drawCircle(color(color), radius, points.first())

    /** A path through [points] in order. */
    @JvmStatic
    fun path(points: List<Offset>): Path = Path().apply {
        points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) }
    }

    /** [path] through [points] closed down to [baseline] and filled with [color] fading out from [top] to [baseline]. */
    @JvmStatic
    fun fillDown(scope: DrawScope, path: Path, points: List<Offset>, baseline: Float, color: Long, top: Float) {
        path.lineTo(points.last().x, baseline)
        path.lineTo(points.first().x, baseline)
        path.close()
        scope.drawPath(path, Brush.verticalGradient(listOf(color(color), Color.Transparent), top, baseline))
    }

    /** [path] stroked [width] wide with round caps. */
    @JvmStatic
    fun stroke(scope: DrawScope, path: Path, color: Long, width: Float) =
        scope.drawPath(path, color(color), style = Stroke(width, cap = androidx.compose.ui.graphics.StrokeCap.Round,
            join = androidx.compose.ui.graphics.StrokeJoin.Round))

    /** Saves the canvas and clips it to the rectangle; [restore] undoes it. */
    @JvmStatic
    fun clip(scope: DrawScope, left: Float, top: Float, right: Float, bottom: Float) {
        scope.drawContext.canvas.save()
        scope.drawContext.canvas.clipRect(left, top, right, bottom, ClipOp.Intersect)
    }

    @JvmStatic
    fun restore(scope: DrawScope) = scope.drawContext.canvas.restore()

    /** The canvas width and height in pixels. */
    @JvmStatic
    fun width(scope: DrawScope): Float = scope.size.width

    @JvmStatic
    fun height(scope: DrawScope): Float = scope.size.height

    /** [dp] in pixels. */
    @JvmStatic
    fun px(scope: DrawScope, dp: Float): Float = dp * scope.density

    /** [text] at [at] centred on it by [anchorX] across and hanging from it (ValueChartRenderer's x labels). */
    @JvmStatic
    fun drawCenteredLabel(scope: DrawScope, measurer: TextMeasurer, text: String, style: TextStyle, color: Long, at: Long, anchorX: Float, mask: Int) =
        text(scope, measurer, text, style, color, at, anchorX, 0f)

    /** A smooth path through [points] in order: each span a cubic whose handles sit a third of the way across it. */
    @JvmStatic
    fun buildSpline(points: List<Offset>): Path = Path().apply {
        points.forEachIndexed { i, p ->
            if (i == 0) moveTo(p.x, p.y) else {
                val q = points[i - 1]
                val dx = (p.x - q.x) / 3f
                cubicTo(q.x + dx, q.y, p.x - dx, p.y, p.x, p.y)
            }
        }
    }

    /** The point's x and y packed as float bits (x high), as the draw calls take them. */
    @JvmStatic
    fun packed(point: Any): Long = (point as Offset).let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) }

    /** Sets the draw context's size back to [size] (packed like a point). */
    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = Size(Offset(size).x, Offset(size).y)
    }
}
