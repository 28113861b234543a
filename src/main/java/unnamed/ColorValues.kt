package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType

/**
 * Compose's [Color] under the name the app's Java files read it by. Java sees a Color as its packed
 * `long`; these hand on to the served value class.
 */
class ColorValues private constructor() {
    companion object {
        @JvmField
        val black: Long = Color.Black.value.toLong()

        /** Color(0xAARRGGBB): the packed colour of an ARGB value. */
        @JvmStatic
        fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

        /** The boxed [Color] of a packed colour (for CompositionLocal values). */
        @JvmStatic
        fun box(color: Long): Color = Color(color.toULong())

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** SolidColor(color): what the code builds as `new SolidFill(color)`. */
        @JvmStatic
        fun solid(color: Long): SolidColor = SolidColor(Color(color.toULong()))
    }
}

/** The vector defaults (androidx.compose.ui.graphics.vector.VectorKt) under the name the icon code reads. */
class VectorDefaults private constructor() {
    companion object {
        /** DefaultFillType (PathFillType.NonZero) as Java sees it. */
        @JvmField
        val fillType: Int = fillTypeValue()

        @JvmField
        val defaultFillType: Int = fillType

        private fun fillTypeValue(): Int = if (DefaultFillType == androidx.compose.ui.graphics.PathFillType.NonZero) 0 else 1
    }
}

/** StrokeCap's companion, which the icon code only touches (every path keeps the default cap). */
class StrokeCapStyle private constructor() {
    companion object
}

/** StrokeJoin's companion, which the icon code only touches (every path keeps the default join). */
class StrokeJoinStyle private constructor() {
    companion object
}
