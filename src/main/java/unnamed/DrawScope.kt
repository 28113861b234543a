package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

/**
 * Compose's draw scope as the decompiled draw blocks (ValueChartRenderer) call it from Java, where its
 * value-class members are out of reach: [toPx] takes dp as a float, [getSize] packs the size (the
 * width's float bits high, the height's low), and the draw calls take packed colours and points
 * (the trailing int is the defaults mask of the Kotlin call). A host hands the block [of] its canvas.
 */
interface DrawScope : ComposeDrawScope {
    fun toPx(dp: Float): Float = dp * density

    fun getSize(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

    /** [getSize] under the name ColorRingLambda reads it by. */
    fun packedSize(): Long = getSize()

    companion object {
        private fun color(packed: Long) = Color(packed.toULong())

        /** [scope] as this scope. */
        @JvmStatic
        fun of(scope: ComposeDrawScope): DrawScope = object : DrawScope, ComposeDrawScope by scope {}

        @JvmStatic
        fun drawLine(scope: ComposeDrawScope, color: Long, start: Long, end: Long, width: Float, effect: PathEffect?, mask: Int) =
            scope.drawLine(color(color), Offset(start), Offset(end), width, pathEffect = effect)

        /** A filled rectangle at [topLeft] of [size] (packed like a point). */
        @JvmStatic
        fun drawRect(scope: ComposeDrawScope, color: Long, topLeft: Long, size: Long, mask: Int) =
            scope.drawRect(color(color), Offset(topLeft), Size(Offset(size).x, Offset(size).y))

        @JvmStatic
        fun drawCircle(scope: ComposeDrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
            scope.drawCircle(color(color), radius, Offset(center), style = style ?: Fill)

        /** A filled circle painted with [brush]. */
        @JvmStatic
        fun drawCircle(scope: ComposeDrawScope, brush: Brush, radius: Float, center: Long) =
            scope.drawCircle(brush, radius, Offset(center))

        /** An open arc in the oval at [topLeft] of [size] (packed like a point); mask bit 64 leaves alpha at 1. */
        @JvmStatic
        fun drawArc(scope: ComposeDrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float,
                    style: DrawStyle?, mask: Int) =
            scope.drawArc(color(color), startAngle, sweepAngle, false, Offset(topLeft), Size(Offset(size).x, Offset(size).y),
                if (mask and 64 != 0) 1f else alpha, style ?: Fill)

        /** Stroke(width, miter, cap, join) by their ordinals; mask bits 2, 4 and 8 leave miter, cap and join at their defaults. */
        @JvmStatic
        fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int) = Stroke(width,
            if (mask and 2 != 0) Stroke.DefaultMiter else miter,
            if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
            if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join])

        /** A radial gradient through [colors] (packed) from [center] out to [radius]. */
        @JvmStatic
        fun radialGradient(colors: List<Long>, center: Long, radius: Float): Brush =
            Brush.radialGradient(colors.map(::color), Offset(center), radius)

        /** A Canvas whose draw block (ValueChartRenderer) takes this scope. */
        @JvmStatic
        @Composable
        fun canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit) = Canvas(modifier) { onDraw(of(this)) }
    }
}
