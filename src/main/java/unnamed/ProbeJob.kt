/*
 * Animates from 0 to target, scrolling each frame by the difference from what was already
 * consumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

suspend fun ScrollScope.probe(target: Float, spec: AnimationSpec<Float>, scrolled: Ref.FloatRef) {
            animate(0f, target, 0f, spec) { value, _ ->
                scrolled.element += scrollBy(value - scrolled.element)
            }
        }
