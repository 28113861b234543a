/*
 * Kotlin values exposed as Java statics: a rectangle shape, a Float Animatable starting at a given
 * value, and an equality check that allows nulls.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object CoreFunctions {
    @JvmField val rectangle: Shape = RectangleShape

    @JvmStatic
    fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
