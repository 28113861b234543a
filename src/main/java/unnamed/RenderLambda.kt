/*
 * Runs one of five bodies chosen by kind, each reading its inputs from the range, first, second
 * and third captures and from the invoke argument. Kind 0 draws an outline translated to the
 * corner of its bounds, kind 1 fills per-character boxes for one paragraph, kind 2 draws the
 * progress arc, kind 3 draws the line chart, and any other kind derives a new PhoneSyncState. The
 * captures must be set to the types the chosen kind casts them to before invoke runs. Kind 1 also
 * writes back into two captured holders, so successive paragraphs build on each other.
 */
package unnamed

import android.text.Layout
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.ListIterator

// Shared holder for several single-argument lambdas; `kind` selects which body runs.
class RenderLambda(@JvmField val kind: Byte) : yy0 {
  /**
   * Meaning depends on kind: the color for kinds 0, 2 and 3, the range passed to kn3.g and kn3.f
   * for kind 1, and the epoch for the sync kind.
   */
  @JvmField var range: Long = 0L
  /**
   * Cast unchecked in invoke, so a capture of the wrong type fails with ClassCastException at the
   * cast.
   */
  @JvmField var first: Any? = null
  @JvmField var second: Any? = null
  @JvmField var third: Any? = null

  override fun invoke(p0: Any?): Any? {
    val unit = rv3.a
    when (kind.toInt()) {
      0 -> {
        // Draws the outline path shifted to the top-left corner of its bounds.
        val bounds = first as lo2
        val outline = second as to2
        val color = range
        val style = third as nn
        val scope = p0 as zm1
        scope.a()
        val left = bounds.a
        val top = bounds.b
        val drawContext = scope.i
        (drawContext.j.j as k64).C(left, top)
        // The matching negative translate sits in finally, so a throw while drawing still leaves
        // the canvas unshifted for later draws.
        try {
          ul0.p(scope, (outline.i as kb1), color, 0L, 0.0F, style, 0, 890)
        } finally {
          (drawContext.j.j as k64).C(-left, -top)
        }
        return unit
      }
      1 -> {
        // Fills four floats (left, top, right, bottom) per character of the paragraph's part of the range.
        val textRange = range
        val boxes = first as FloatArray
        val arrayStart = second as ro2
        val currentTop = third as qo2
        val paragraphInfo = p0 as ya2
        val startIndex = paragraphInfo.b
        val paragraph = paragraphInfo.a
        val endIndex = paragraphInfo.c
        // Clamps the requested range to this paragraph: a paragraph at 10..20 with range 5..15
        // gives rangeStart 10 and rangeEnd 15.
        val rangeStart = if (startIndex > kn3.g(textRange)) paragraphInfo.b else kn3.g(textRange)
        val rangeEnd = if (endIndex >= kn3.f(textRange)) kn3.f(textRange) else endIndex
        val localRange = ln3.b(paragraphInfo.b(rangeStart), paragraphInfo.b(rangeEnd))
        // arrayStart is shared across calls and advanced further down, so each paragraph writes
        // right after the boxes of the one before.
        var offset = arrayStart.i
        val layout = paragraph.c
        val startOffset = kn3.g(localRange)
        val endOffset = kn3.f(localRange)
        val textLayout: Layout = layout.f
        val length = textLayout.text.length
        // Each failing guard calls rd1.a with its message.
        if (startOffset < 0) rd1.a("startOffset must be > 0")
        if (startOffset >= length) rd1.a("startOffset must be less than text length")
        if (endOffset <= startOffset) rd1.a("endOffset must be greater than startOffset")
        if (endOffset > length) rd1.a("endOffset must be smaller or equal to text length")
        // Four floats per character: offsets 3 to 7 need 16 slots from offset onward.
        val requiredSize = (endOffset - startOffset) shl 2
        if (boxes.size - offset < requiredSize) {
          rd1.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
        }
        val firstLine = layout.g(startOffset)
        // endOffset is exclusive, so the last line is the one holding character endOffset - 1.
        val lastLine = layout.g(endOffset - 1)
        val positionCache = i81()
        positionCache.c = layout
        positionCache.a = -1
        var line = firstLine
        if (line <= lastLine) {
          while (true) {
            val lineStart = textLayout.getLineStart(line)
            val lineEnd = layout.f(line)
            // Narrows the range to this line: a line spanning 0..12 with range 5..20 visits
            // characters 5 through 11.
            var charIndex = Math.max(startOffset, lineStart)
            val lineLimit = Math.min(endOffset, lineEnd)
            val lineTop = layout.i(line)
            val lineBottom = layout.e(line)
            // Android's Layout reports 1 for a left-to-right paragraph direction.
            val isLtr = if (textLayout.getParagraphDirection(line) == 1) 1 else 0
            while (charIndex < lineLimit) {
              val rtlCharAt = textLayout.isRtlCharAt(charIndex)
              var left: Float
              var right: Float
              // For an RTL character, the position at charIndex becomes the right edge and the one
              // at charIndex + 1 the left. The last argument is true only when the character's
              // direction matches the paragraph's.
              if (isLtr != 0) {
                if (!rtlCharAt) {
                  left = positionCache.a(charIndex, false, false, true)
                  right = positionCache.a(charIndex + 1, true, true, true)
                } else if (rtlCharAt) {
                  right = positionCache.a(charIndex, false, false, false)
                  left = positionCache.a(charIndex + 1, true, true, false)
                } else {
                  left = positionCache.a(charIndex, false, false, false)
                  right = positionCache.a(charIndex + 1, true, true, false)
                }
              } else if (rtlCharAt) {
                right = positionCache.a(charIndex, false, false, true)
                left = positionCache.a(charIndex + 1, true, true, true)
              } else {
                left = positionCache.a(charIndex, false, false, false)
                right = positionCache.a(charIndex + 1, true, true, false)
              }
              boxes[offset] = left
              boxes[offset + 1] = lineTop
              boxes[offset + 2] = right
              boxes[offset + 3] = lineBottom
              offset += 4
              charIndex++
            }
            // The test comes after the body, so lastLine is included and a single-line range runs
            // the body once.
            if (line == lastLine) break
            line++
          }
        }
        // Shift the new boxes down by the height of the paragraphs before this one.
        val end = arrayStart.i + (kn3.e(localRange) shl 2)
        var index = arrayStart.i
        while (index < end) {
          val topIndex = index + 1
          val topValue = boxes[topIndex]
          val shift = currentTop.i
          boxes[topIndex] = topValue + shift
          boxes[index + 3] += shift
          index += 4
        }
        // Both holders must carry over to the next call, so paragraphs have to be passed in order.
        arrayStart.i = end
        currentTop.i += paragraph.e
        return unit
      }
      2 -> {
        // Draws the rotating progress arc with its arrow head.
        val progressProvider = first as as0
        val alphaState = second as oc3
        val color = range
        val arrowPath = third as ic2
        val drawScope = p0 as ul0
        val progress = progressProvider.invoke()
        // Progress up to 0.4 gives 0 and progress 1 or more gives 1. For example, 0.7 gives (0.7 -
        // 0.4) * 5 / 3 = 0.5.
        val adjustedPercent = Math.max(Math.min(1.0f, progress) - 0.4f, 0.0f) * 5.0f / 3.0f
        val overshoot = bq0.x(Math.abs(progress) - 1.0f, 0.0f, 2.0f)
        val rotation = (0.4f * adjustedPercent + -0.25f + (overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4.0f)) * 0.5f
        // With progress 0.7 and overshoot 0, rotation is (0.2 - 0.25) * 0.5 = -0.025. That gives a
        // start angle of -9° and an end angle of (0.4 - 0.025) * 360 = 135°.
        val startAngle = rotation * 360.0f
        val endAngle = (0.8f * adjustedPercent + rotation) * 360.0f
        val arrowScale = Math.min(1.0f, adjustedPercent)
        val arrowValues = pi()
        arrowValues.a = endAngle
        arrowValues.b = arrowScale
        val alpha = (alphaState.value as Number).toFloat()
        val center = drawScope.W()
        val drawContext = drawScope.F()
        // The captured size is handed to rb3.x in finally, whether or not the rotated drawing
        // throws.
        val previousSize = drawContext.B()
        drawContext.v().j()
        try {
          (drawContext.j as k64).y(rotation, center)
          val radius = drawScope.z(5.5f)
          // Adds half the stroke width to the radius so the stroke's outer edge lands at 5.5 +
          // 1.25 units.
          val arcRadius = drawScope.z(2.5f) / 2.0f + radius
          val centerOffset = fp0.z(drawScope.c())
          // The center packs x as float bits in the high 32 bits and y in the low 32 bits. The arc
          // bounds form a square of side 2 * arcRadius around it.
          val xBits = (centerOffset shr 32).toInt()
          val left = Float.fromBits(xBits) - arcRadius
          val yBits = (centerOffset and 0xffffffffL).toInt()
          val top = Float.fromBits(yBits) - arcRadius
          val right = Float.fromBits(xBits) + arcRadius
          val bottom = Float.fromBits(yBits) + arcRadius
          val arcBounds = lo2(left, top, right, bottom)
          val topLeft = arcBounds.d()
          val size = arcBounds.c()
          val strokeWidth = drawScope.z(2.5f)
          // The sweep is the span between the two angles, 144° in the example above.
          ul0.i0(drawScope, color, startAngle, endAngle - startAngle, topLeft, size, alpha, je3(strokeWidth, 0.0f, 0, 0, 26), 768)
          fp0.u(drawScope, arrowPath, arcBounds, color, alpha, arrowValues)
        } finally {
          rb3.x(drawContext, previousSize)
        }
        return unit
      }
      3 -> {
        // Draws the value line chart: selection highlight, line segments and the last point's marker.
        val values = first as ArrayList<Double?>
        val selection = second as g42?
        val chartState = third as ff
        val lineColor = range
        val drawScope = p0 as ul0
        val bounds = e7.d(values, null, selection)
        // If e7.d finds no bounds, nothing is drawn.
        if (bounds != null) {
          val padding = drawScope.z(4.0f)
          val span = bounds.j - bounds.i
          if (selection != null) {
            val highlightColor = bx.c(0.08f, n41.e)
            // Only the low 32 bits are set, which packs an offset with x 0 and y at the
            // selection.b level.
            val highlightTop = pp0.l(drawScope, padding, bounds, span, selection.b).toRawBits().toLong() and 0xffffffffL
            val width = Float.fromBits((drawScope.c() shr 32).toInt())
            val highlightHeight = pp0.l(drawScope, padding, bounds, span, selection.a) - pp0.l(drawScope, padding, bounds, span, selection.b)
            // Keeps the highlight at least 1 pixel tall when both selection levels map to nearly
            // the same y.
            val clampedHeight = if (highlightHeight < 1.0f) 1.0f else highlightHeight
            ul0.e0(drawScope, highlightColor, highlightTop,
              (width.toRawBits().toLong() shl 32) or
                (clampedHeight.toRawBits().toLong() and 0xffffffffL), 120)
          }
          val capacity = uw.U(values, 10)
          val points = ArrayList<o52?>(capacity)
          var index = 0
          for (value in values) {
            val nextIndex = index + 1
            if (index < 0) {
              nh1.N()
              throw NullPointerException()
            }
            val number = value
            val point: o52?
            if (number != null) {
              val doubleValue = number.toDouble()
              // Spreads points evenly between the two paddings. With width 200, padding 8 and 5
              // values, index 2 lands at 184 * 2 / 4 + 8 = 100. A lone value is centred.
              val x = if (values.size > 1)
                (Float.fromBits((drawScope.c() shr 32).toInt()) - padding * 2.0f) * index / (values.size - 1) + padding
              else
                Float.fromBits((drawScope.c() shr 32).toInt()) / 2.0f
              val y = pp0.l(drawScope, padding, bounds, span, doubleValue)
              point = o52.a((x.toRawBits().toLong() shl 32) or
                (y.toRawBits().toLong() and 0xffffffffL))
            } else {
              // Null values stay in the list as null so later points keep their index.
              point = null
            }
            points.add(point)
            index = nextIndex
          }
          val width = Float.fromBits((drawScope.c() shr 32).toInt())
          // With a reveal fraction of 0.5 and a width of 200, drawing is clipped to x below 100.
          val revealWidth = (chartState.j.value as Number).toFloat() * width
          val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
          val drawContext = drawScope.F()
          val previousSize = drawContext.B()
          drawContext.v().j()
          try {
            // Clip to the animated reveal width.
            (drawContext.j as k64).t(0.0f, 0.0f, revealWidth, height, 1)
            for (segment in xd0.Y(points)) {
              // A segment of one point is drawn through ul0.N, since there is nothing to join into
              // a path.
              if (segment.size == 1) {
                ul0.N(drawScope, lineColor, drawScope.z(1.5f), segment[0]!!.a, null, 120)
              } else {
                val path = xd0.G(segment)
                val strokeWidth = drawScope.z(1.5f)
                ul0.g0(drawScope, path, lineColor, 0.0f, je3(strokeWidth, 0.0f, 1, 1, 18), 52)
              }
            }
            // Walks backwards to find the last non-null point. If every value is null, no marker
            // is drawn.
            val iterator: ListIterator<o52?> = points.listIterator(points.size)
            var last: o52? = null
            while (iterator.hasPrevious()) {
              last = iterator.previous()
              if (last != null) break
            }
            val lastPoint = last
            if (lastPoint != null) {
              val position = lastPoint.a
              // The larger n41.b circle is drawn first and the 3.0 circle in lineColor on top,
              // leaving a ring of the first colour around it.
              ul0.N(drawScope, n41.b, drawScope.z(4.5f), position, null, 120)
              ul0.N(drawScope, lineColor, drawScope.z(3.0f), position, null, 120)
            }
          } finally {
            rb3.x(drawContext, previousSize)
          }
        }
        return unit
      }
      else -> {
        // Records a new epoch for the key and updates or drops its cursor.
        val key = first as String
        val epoch = range
        val update = second as ax3
        var cursor = third as Long?
        val state = p0 as PhoneSyncState
        val storedEpoch = state.epochs[key]
        // A matching stored epoch returns the same state instance untouched.
        if (storedEpoch == null || storedEpoch != epoch) {
          val newCursor = update.c
          // A cursor from update.c takes priority over the captured one.
          if (newCursor != null) cursor = newCursor
          val epochs = state.epochs
          val boxedEpoch = epoch
          // Builds new maps instead of writing into the state's maps: a singleton for an empty
          // map, otherwise an ordered copy with the key replaced.
          val newEpochs: Map<String, Long> = if (epochs.isEmpty()) {
            Collections.singletonMap(key, boxedEpoch)
          } else {
            val copiedEpochs = LinkedHashMap(epochs)
            copiedEpochs[key] = boxedEpoch
            copiedEpochs
          }
          val newCursors: Map<String, Long>
          if (cursor != null) {
            val cursors = state.cursors
            newCursors = if (cursors.isEmpty()) {
              Collections.singletonMap(key, cursor)
            } else {
              val updatedCursors = LinkedHashMap(cursors)
              updatedCursors[key] = cursor
              updatedCursors
            }
          } else {
            newCursors = hv1.d0(state.cursors, key)
          }
          return state.copy(cursors = newCursors, epochs = newEpochs)
        }
        return state
      }
    }
  }
}
