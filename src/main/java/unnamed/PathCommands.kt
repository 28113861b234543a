/*
 * Records vector path commands by handing each call to a single PathBuilder and returning this
 * wrapper, so calls chain as they would on the builder.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The path builder under the name the icon code calls (kind 15 is the vector path builder): a
 * hand-on to the served [PathBuilder]. [nodes] is the builder's own growing list.
 */
class PathCommands(@JvmField val kind: Byte) {
    /**
     * There is one builder per instance and every command below appends to it, so one instance
     * describes one path.
     */
    private val builder = PathBuilder()

    @JvmField
    val nodes: List<PathNode> = builder.nodes

    /**
     * Close ends the current subpath; a later moveTo starts the next one.
     */
    fun close(): PathCommands = apply { builder.close() }
    fun moveTo(x: Float, y: Float): PathCommands = apply { builder.moveTo(x, y) }
    fun moveToRelative(dx: Float, dy: Float): PathCommands = apply { builder.moveToRelative(dx, dy) }
    fun lineTo(x: Float, y: Float): PathCommands = apply { builder.lineTo(x, y) }
    /**
     * Relative forms measure from the current point: moveTo(2f, 3f) then lineToRelative(1f, 0f)
     * ends at (3, 3).
     */
    fun lineToRelative(dx: Float, dy: Float): PathCommands = apply { builder.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float): PathCommands = apply { builder.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float): PathCommands = apply { builder.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float): PathCommands = apply { builder.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float): PathCommands = apply { builder.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathCommands =
        apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathCommands =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    /**
     * The first control point is the reflection of the previous curve's second one, so only the
     * second control point and the end are passed.
     */
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathCommands =
        apply { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathCommands =
        apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
