@file:JvmName("DrawHandOns")

package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Dp

/*
 * Hand-ons for Java callers to Compose members that take or return inline value classes (their
 * JVM names carry a hash suffix Java cannot spell): sizes and clip ops travel as their packed
 * Long / Int values.
 */

/** The context's size, packed (width in the high 32 bits, height in the low 32 bits). */
fun packedSize(context: DrawContext): Long = context.size.packedValue

/** Sets the context's size from its packed form. */
fun setPackedSize(context: DrawContext, packed: Long) {
    context.size = Size(packed)
}

/** Canvas.clipRect with the clip op given by its value (0 difference, 1 intersect). */
fun clipRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, op: Int) {
    canvas.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
}

/** A Dp boxed as its value class (for a Java lambda that returns it as an Object). */
fun boxedDp(value: Float): Any = Dp(value)
