/*
 * Runs one of many small callbacks from a single Function1, chosen by a kind byte, with one
 * captured input set through a field before invoke is called. Each branch casts captured and the
 * argument to the types it expects. It then either returns a new value (a formatted string, an
 * updated AddRingProgress copy, chart data, packed offsets, a resolved typeface) or performs side
 * effects and returns Unit. The caller must assign captured with the type the kind expects before
 * the first call, since the casts are unchecked and a mismatch throws ClassCastException. The
 * border branch keeps its path, bitmap, canvas and scope on the node between calls, and the drop
 * branch creates new instances of this class to walk a node tree.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.CancellationSignal
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.SyncReport
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * kind is fixed at construction and selects the branch in invoke; any value outside 0 to 28 falls
 * to the last branch, which forwards a canvas to a callback.
 */
class TaggedLambda2(@JvmField val kind: Byte) : Function1<Any?, Any?> {

    /**
     * Holds the single input each branch closes over; it starts null, and most branches cast it to
     * a non-null type, so it has to be set before invoke runs.
     */
    @JvmField
    var captured: Any? = null

    /**
     * The when is an expression, so every branch yields a value; branches run only for their side
     * effects end with Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {

        0 -> {
            // Formats one element for a collection's text form; comparing by identity with the
            // owning collection prints a placeholder, so a collection that contains itself does
            // not recurse without end.
            val collection = captured as BaseCollection<*>
            if (p1 === collection) {
                "(this Collection)"
            } else {
                // A null element goes through Kotlin's nullable toString and prints as "null".
                p1.toString()
            }
        }

        1 -> {
            val map = captured as BaseMap<*, *>
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            // Key and value are each checked against the map by identity, so an entry (map, 1)
            // renders as "(this Map)=1".
            val str = if (key === map) "(this Map)" else key.toString()
            val sb = StringBuilder(str).append('=')
            val value = entry.value
            sb.append(if (value === map) "(this Map)" else value.toString()).toString()
        }

        // Branches 2 to 5 each turn one AddRingProgress into a new copy and leave the given
        // instance unchanged; here only stage is replaced.
        2 -> (p1 as AddRingProgress).copy(stage = captured as RingSetupStage)

        // An existing keySource wins: captured is cast and used only when keySource is null, so a
        // source set earlier is never overwritten.
        3 -> (p1 as AddRingProgress).run { copy(keySource = keySource ?: (captured as RingKeys.Source)) }

        // Replaces syncReport outright, even when one is already present.
        4 -> (p1 as AddRingProgress).copy(syncReport = captured as SyncReport)

        5 -> (p1 as AddRingProgress).let { progress ->
            val current = progress.measurementsOn
            // Capacity is requested for one more element than the current set holds, e.g. three
            // stored measurements ask for room for four.
            val capacity = CollectionCapacity.forSize(current.size + 1)
            // A fresh LinkedHashSet keeps insertion order and leaves the old progress's set
            // untouched; adding a measurement that is already present keeps the size unchanged.
            val updated = LinkedHashSet<RingMeasurement>(capacity)
            updated.addAll(current)
            updated.add(captured as RingMeasurement)
            progress.copy(measurementsOn = updated)
        }

        6 -> {
            val node = captured as ActionNode
            // Runs the node's action with the given scope and whatever NodeLookup.find returns for
            // this node under LookupKeys.DEFAULT.
            node.onAction.invoke(p1 as ActionScope, NodeLookup.find(node, LookupKeys.DEFAULT))
            Unit
        }

        7 -> {
            val collector = captured as AlignmentCollector
            val owner = p1 as AlignmentOwner
            // A placeOrder of Int.MAX_VALUE is treated as not placed, and such an owner adds no
            // alignment lines.
            if (owner.placeOrder() != Int.MAX_VALUE) {
                // Dirty alignment lines are refreshed by laying out the children first, so the
                // lineMap read below is current.
                if (owner.alignmentLines().dirty) {
                    owner.layoutChildren()
                }
                // Each line is first recorded at the owner's inner coordinator with the position
                // stored in lineMap.
                for ((line, position) in owner.alignmentLines().lineMap) {
                    collector.addAlignmentLine(line, position, owner.innerCoordinator())
                }
                // walk up from the owner's coordinator to the collector's own one
                var coordinator = owner.innerCoordinator().wrappedBy!!
                // Every coordinator between the owner and the collector's own inner coordinator
                // adds its lines again at the position that coordinator reports; the walk depends
                // on reaching that coordinator through wrappedBy.
                while (coordinator != collector.owner.innerCoordinator()) {
                    for (line in collector.alignmentLinesOf(coordinator).keys) {
                        collector.addAlignmentLine(line, collector.positionOf(coordinator, line), coordinator)
                    }
                    coordinator = coordinator.wrappedBy!!
                }
            }
            Unit
        }

        // Applies the converter to the value held by the captured source and returns its result.
        8 -> (p1 as Converter).convert((captured as ConvertSource).value)

        9 -> {
            val provider = captured as ViewRulerProvider
            val rulerScope = p1 as RulerScope
            val view = provider.composeView
            // Rulers are provided only while at least one inset is active; otherwise nothing is
            // published.
            if (view.insetsListener.activeInsets.count() > 0) {
                // The size is packed into one Long with width in the high 32 bits and height in
                // the low 32, e.g. 1080 by 2400 becomes (1080L shl 32) or 2400.
                val position = rulerScope.coordinates().packedSize()
                val insetsByType = view.insetsListener.insetsByType
                val width = (position shr 32).toInt()
                val height = (position and 0xffffffffL).toInt()
                for (type in InsetsRulers.TYPES) {
                    // Every type in InsetsRulers.TYPES must have an entry in insetsByType, or the
                    // !! throws.
                    val values = insetsByType.get(type)!! as InsetsValues
                    InsetsRulers.provideInsets(rulerScope, (type as InsetsType).currentRulers, values.currentInsets, width, height)
                    // Source and target rulers are provided only during an animation; current and
                    // maximum rulers are provided for every type.
                    if (values.isAnimating.value as Boolean) {
                        InsetsRulers.provideInsets(rulerScope, values.sourceRulers, values.sourceInsets, width, height)
                        InsetsRulers.provideInsets(rulerScope, values.targetRulers, values.targetInsets, width, height)
                    }
                    InsetsRulers.provideInsets(rulerScope, type.maximumRulers, values.maximumInsets, width, height)
                }
                val cutoutRects = view.insetsListener.cutoutRects
                // Cutout rects pair by index with cutoutRulers, so that list must hold at least
                // itemCount entries.
                if (cutoutRects.isNotEmpty()) {
                    val cutoutRulers = view.insetsListener.cutoutRulers
                    val content = cutoutRects.content
                    val count = cutoutRects.itemCount
                    for (index in 0 until count) {
                        val rectState = content[index] as RectState
                        val rulers = cutoutRulers.get(index) as RectRulers
                        val offsets = rectState.value as Rect
                        // Each side of the cutout rectangle is published as one value on its
                        // matching ruler.
                        rulerScope.provide(rulers.left(), offsets.left)
                        rulerScope.provide(rulers.top(), offsets.top)
                        rulerScope.provide(rulers.right(), offsets.right)
                        rulerScope.provide(rulers.bottom(), offsets.bottom)
                    }
                }
            }
            Unit
        }

        // Returns the result of testing the node's config with the captured check.
        10 -> (captured as NodeConfigCheck).test((p1 as NodeInfo).config)

        // Returns the description MiscUtils builds for the node from the captured resources.
        11 -> MiscUtils.describe(p1 as NodeInfo, captured as Resources)

        12 -> {
            val source = captured as PositionSource
            val receiver = p1 as PropertyReceiver
            // Publishes a cursor handle at the source's current position with a middle anchor.
            receiver.set(
                HandleKeys.HANDLE,
                HandleInfo(HandleKind.Cursor, source.position(), AnchorPosition.Middle, true)
            )
            Unit
        }

        // Ignores p1 and returns a new CallbackLambda of kind 4 wired to the captured callback, so
        // every call yields a separate instance.
        13 -> (captured as CallbackRef).let { callback -> CallbackLambda(4.toByte()).also { it.callback = callback } }

        14 -> {
            // Builds the border drawing for a node from its width, brush and shape and registers
            // one draw lambda through scope.onDraw.
            val node = captured as BorderNode
            val scope = p1 as CacheScope
            val borderWidth = node.borderWidth
            // A border is built only when the pixel width is not negative and the host's smaller
            // side is positive; otherwise an empty draw lambda is registered.
            if (scope.density * borderWidth >= 0.0f && SizeMath.minDimension(scope.host.size()) > 0.0f) {
                val hairline = node.borderWidth
                // A width equal to zero is drawn as a one pixel hairline; any other width is
                // density times width rounded up, e.g. 1.5 at density 2.0 gives 3.0.
                val strokeWidthPx = if (Dimension.areEqual(hairline, 0.0f)) {
                    1.0f
                } else {
                    Math.ceil((scope.density * node.borderWidth).toDouble()).toFloat()
                }
                // The stroke is capped at half the smaller side rounded up, e.g. a 7 by 20 host
                // caps it at 4.0.
                val strokeWidth = Math.min(
                    strokeWidthPx,
                    Math.ceil((SizeMath.minDimension(scope.host.size()) / 2.0f).toDouble()).toFloat()
                )
                // A stroke is centred on its path, so the rectangle is inset by half the stroke to
                // keep the whole stroke inside the host.
                val halfStroke = strokeWidth / 2.0f
                // Packs halfStroke as raw float bits into both halves of a Long, giving the
                // top-left offset with x high and y low.
                var topLeft = (java.lang.Float.floatToRawIntBits(halfStroke).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(halfStroke).toLong() and 0xffffffffL)
                // The host size also holds two floats as raw bits; the inset size is each side
                // minus the full stroke, e.g. 100 by 40 with stroke 4 gives 96 by 36 at offset (2,
                // 2).
                val insetWidth = java.lang.Float.intBitsToFloat((scope.host.size() shr 32).toInt()) - strokeWidth
                val insetHeight = java.lang.Float.intBitsToFloat((scope.host.size() and 0xffffffffL).toInt()) - strokeWidth
                var borderSize = (java.lang.Float.floatToRawIntBits(insetWidth).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(insetHeight).toLong() and 0xffffffffL)
                val doubleStroke = strokeWidth * 2.0f
                // the stroke is wider than the shape, so the whole shape gets filled
                val fillsAll = doubleStroke > SizeMath.minDimension(scope.host.size())
                // The outline type picks one of three drawing routes below: arbitrary path, round
                // rect or plain rect.
                val outline = node.borderShape.createOutline(scope.host.size(), scope.host.layoutDirection, scope)
                if (outline is PathOutline) {
                    val brush = node.borderBrush
                    val outlinePath = outline.outlinePath
                    // When the stroke covers the whole shape the outline is simply filled with the
                    // brush, skipping the offscreen bitmap.
                    if (fillsAll) {
                        val lambda = PathDrawLambda(9.toByte())
                        lambda.target = outline
                        lambda.paint = brush
                        scope.onDraw(lambda)
                    } else {
                        val configId: Int
                        // configId is 1 with a brush and 0 without; with a brush a tint filter
                        // from the brush color at full alpha is also prepared for the final draw.
                        val tintFilter = if (brush != null) {
                            configId = 1
                            ColorFilters.tint(FilterKind.Companion, Colors.withAlpha(1.0f, brush.colorBits))
                        } else {
                            configId = 0
                            null
                        }
                        val bounds = outlinePath.bounds()
                        val top = bounds.top
                        val left = bounds.left
                        var cache = node.borderCache
                        if (cache == null) {
                            cache = BorderCache()
                            node.borderCache = cache
                        }
                        var path = cache.cachedPath
                        if (path == null) {
                            path = PathFactory.create()
                            cache.cachedPath = path
                        }
                        // The cached path is reset first, so nothing from an earlier call stays in
                        // it.
                        path.reset()
                        // NaN bounds are reported through PathFactory.fail before the rectangle is
                        // built.
                        if (bounds.left.isNaN() || bounds.top.isNaN() || bounds.right.isNaN() || bounds.bottom.isNaN()) {
                            PathFactory.fail("Invalid rectangle, make sure no value is NaN")
                        }
                        var rect = path.rectF
                        if (rect == null) {
                            rect = RectF()
                            path.rectF = rect
                        }
                        rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom)
                        // The path becomes the outline's bounding rectangle and is then combined
                        // with the outline path through combine with mode 0; the result is filled
                        // in the scaled draw below.
                        path.androidPath.addRect(path.rectF!!, Path.Direction.CCW)
                        path.combine(path, outlinePath, 0)
                        val bitmapRef = ValueRef()
                        // The bitmap size is the bounds rounded up to whole pixels, packed width
                        // high and height low, e.g. bounds from 0.5 to 10.2 give a width of 10.
                        val sizeBits = (Math.ceil((bounds.right - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                            (Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                        val borderCache = node.borderCache!!
                        val bitmap = borderCache.cachedBitmap
                        val canvasHandle = borderCache.cachedCanvas
                        val currentConfig = if (bitmap != null) {
                            BitmapConfig().also { it.configId = bitmap.configValue() }
                        } else {
                            null
                        }
                        // configMatches becomes false when no bitmap is cached, or when the cached
                        // config value is not 0 and differs from configId.
                        var configMatches = true
                        if (currentConfig == null || currentConfig.configId != 0) {
                            val previousConfig = if (bitmap != null) {
                                BitmapConfig().also { it.configId = bitmap.configValue() }
                            } else {
                                null
                            }
                            if (previousConfig == null || configId != previousConfig.configId) {
                                configMatches = false
                            }
                        }
                        // reuse the cached bitmap while it is large enough and its config fits
                        val targetBitmap: BitmapHandle
                        val targetCanvas: CanvasHandle
                        if (bitmap != null && canvasHandle != null &&
                            !((sizeBits shr 32).toInt() > bitmap.androidBitmap.width) &&
                            !((sizeBits and 0xffffffffL).toInt() > bitmap.androidBitmap.height) &&
                            configMatches
                        ) {
                            targetBitmap = bitmap
                            targetCanvas = canvasHandle
                        } else {
                            // Otherwise a bitmap of the rounded bounds size is created with
                            // configId, and it and a new Android Canvas over it are stored so
                            // later calls can reuse both.
                            targetBitmap = Bitmaps.create((sizeBits shr 32).toInt(), (sizeBits and 0xffffffffL).toInt(), configId)
                            borderCache.cachedBitmap = targetBitmap
                            targetCanvas = CanvasHandle()
                            targetCanvas.nativeCanvas = Canvas(BitmapInterop.toAndroidBitmap(targetBitmap))
                            borderCache.cachedCanvas = targetCanvas
                        }
                        // The draw scope is created once and kept on the cache like the path and
                        // bitmap.
                        var drawScope = borderCache.cachedScope
                        if (drawScope == null) {
                            drawScope = CanvasScope()
                            borderCache.cachedScope = drawScope
                        }
                        val drawContext = drawScope.drawContext
                        val params = drawScope.drawParams
                        val drawSize = SizeConversions.toSize(sizeBits)
                        val layoutDirection = scope.host.layoutDirection
                        val scopeBase: DrawScopeBase = drawScope
                        // The shared draw params are saved here and restored after drawing, so the
                        // cached scope points at the offscreen canvas only for this call.
                        val previousDensity = params.density
                        val previousDirection = params.direction
                        val previousCanvas = params.targetCanvas
                        val previousSize = params.sizeValue
                        params.density = scope
                        params.direction = layoutDirection
                        params.targetCanvas = targetCanvas
                        params.sizeValue = drawSize
                        targetCanvas.save()
                        // Covers the whole drawSize with Colors.DEFAULT_COLOR first, so a reused
                        // bitmap starts each call from the same content.
                        DrawScopeBase.drawRectDefault(scopeBase, Colors.DEFAULT_COLOR, 0L, drawSize, 58)
                        // Translating by minus the bounds origin maps the outline's top-left to
                        // the bitmap's origin, e.g. bounds starting at (12, 8) shift everything by
                        // (-12, -8).
                        val translateX = -left
                        val translateY = -top
                        (drawContext.transform as TransformImpl).translate(translateX, translateY)
                        try {
                            // The outline is stroked at twice the border width; since the stroke
                            // is centred on the path, the half inside the shape has the border
                            // width.
                            DrawScopeBase.drawPathDefault(
                                scopeBase,
                                outline.outlinePath,
                                brush,
                                0.0f,
                                StrokeStyle(doubleStroke, 0.0f, 0, 0, 30),
                                52
                            )
                            // Scaling each axis by (size + 1) / size grows the second draw by one
                            // pixel about the centre, e.g. a width of 100 scales by 1.01.
                            val scaleX = (java.lang.Float.intBitsToFloat((scopeBase.drawSize() shr 32).toInt()) + 1.0f) /
                                java.lang.Float.intBitsToFloat((scopeBase.drawSize() shr 32).toInt())
                            val scaleY = (java.lang.Float.intBitsToFloat((scopeBase.drawSize() and 0xffffffffL).toInt()) + 1.0f) /
                                java.lang.Float.intBitsToFloat((scopeBase.drawSize() and 0xffffffffL).toInt())
                            val pivot = scopeBase.drawCenter()
                            val savedSize = drawContext.currentSize()
                            // The save here and the restore in finally keep the scale from
                            // reaching later draws, even when drawing throws.
                            drawContext.canvas().save()
                            try {
                                (drawContext.transform as TransformImpl).scale(scaleX, scaleY, pivot)
                                // Fills the combined path with the brush and no stroke style
                                // inside the scaled transform.
                                DrawScopeBase.drawPathDefault(scopeBase, path, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.canvas().restore()
                                drawContext.setCurrentSize(savedSize)
                            }
                        } finally {
                            (drawContext.transform as TransformImpl).translate(-translateX, -translateY)
                        }
                        targetCanvas.restore()
                        // Restores the saved params, so the cached scope no longer points at this
                        // canvas, density or size.
                        params.density = previousDensity
                        params.direction = previousDirection
                        params.targetCanvas = previousCanvas
                        params.sizeValue = previousSize
                        // Asks Android to prepare the finished bitmap for drawing before it is
                        // handed over.
                        targetBitmap.androidBitmap.prepareToDraw()
                        bitmapRef.value = targetBitmap
                        // The registered lambda receives the bitmap through bitmapRef together
                        // with the bounds, packed size and tint filter; it is the only lambda
                        // registered on this route.
                        val drawLambda = BitmapDrawLambda(0.toByte())
                        drawLambda.outlineBounds = bounds
                        drawLambda.bitmapRef = bitmapRef
                        drawLambda.sizeBits = sizeBits
                        drawLambda.tintFilter = tintFilter
                        scope.onDraw(drawLambda)
                    }
                } else if (outline is RoundRectOutline) {
                    val brush = node.borderBrush
                    val roundRect = outline.roundRect
                    // Round rects with simple corners go to one lambda that is given both the fill
                    // flag and the stroke values, rather than deciding between them here.
                    val simple = RoundRects.isSimple(roundRect)
                    val cornerRadius = roundRect.topLeftRadius
                    if (simple) {
                        val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                        val lambda = RoundRectDrawLambda()
                        lambda.fillsAll = fillsAll
                        lambda.strokeBrush = brush
                        lambda.cornerRadius = cornerRadius
                        lambda.halfStroke = halfStroke
                        lambda.strokeWidth = strokeWidth
                        lambda.strokeOffset = topLeft
                        lambda.strokeSize = borderSize
                        lambda.strokeStyle = stroke
                        scope.onDraw(lambda)
                    } else {
                        // Non-simple corners reuse the cached path and draw the round rect as a
                        // path.
                        var cache = node.borderCache
                        if (cache == null) {
                            cache = BorderCache()
                            node.borderCache = cache
                        }
                        var path = cache.cachedPath
                        if (path == null) {
                            path = PathFactory.create()
                            cache.cachedPath = path
                        }
                        path.reset()
                        PathBuilders.addRoundRect(path, roundRect)
                        // Unless the stroke fills the shape, an inner round rect inset by
                        // strokeWidth on every side is combined with the outer one, e.g. 100 by 40
                        // with stroke 4 gives an inner rect from (4, 4) to (96, 36).
                        if (!fillsAll) {
                            val inner = PathFactory.create()
                            val innerRight = roundRect.rectRight - roundRect.rectLeft - strokeWidth
                            val innerBottom = roundRect.rectBottom - roundRect.rectTop - strokeWidth
                            // Each corner radius is shrunk with the stroke width, so the inner
                            // corners follow the smaller shape.
                            val topLeftRadius = MiscUtils.shrinkRadius(strokeWidth, cornerRadius)
                            val topRightRadius = MiscUtils.shrinkRadius(strokeWidth, roundRect.topRightRadius)
                            val bottomLeftRadius = MiscUtils.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius)
                            val bottomRightRadius = MiscUtils.shrinkRadius(strokeWidth, roundRect.bottomRightRadius)
                            PathBuilders.addRoundRect(
                                inner,
                                RoundedRect(
                                    strokeWidth,
                                    strokeWidth,
                                    innerRight,
                                    innerBottom,
                                    topLeftRadius,
                                    topRightRadius,
                                    bottomRightRadius,
                                    bottomLeftRadius
                                )
                            )
                            path.combine(path, inner, 0)
                        }
                        val lambda = PathDrawLambda(8.toByte())
                        lambda.target = path
                        lambda.paint = brush
                        scope.onDraw(lambda)
                    }
                } else if (outline is RectOutline) {
                    val brush = node.borderBrush
                    val style: DrawStyleBase
                    // A rect the stroke fills is drawn filled over the full host size at offset 0;
                    // otherwise it is stroked with the inset offset and size computed above.
                    if (fillsAll) {
                        borderSize = scope.host.size()
                        topLeft = 0L
                        style = FillStyle.INSTANCE
                    } else {
                        style = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                    }
                    val lambda = RectDrawLambda()
                    lambda.rectBrush = brush
                    lambda.rectOffset = topLeft
                    lambda.rectSize = borderSize
                    lambda.rectStyle = style
                    scope.onDraw(lambda)
                } else {
                    // Any outline type other than the three handled above reaches
                    // Preconditions.noWhenBranch.
                    Preconditions.noWhenBranch()
                    null
                }
            } else {
                // When the border is skipped an empty draw lambda is still registered, so onDraw
                // receives a lambda on every call.
                scope.onDraw(EmptyDrawLambda(29.toByte()))
            }
        }

        15 -> {
            val block = captured as SetupBlock
            val builder = p1 as BuilderScope
            // The block runs on the builder before finish, so everything it adds is in place when
            // the builder is finished.
            block.invoke(builder)
            builder.finish()
            Unit
        }

        16 -> {
            val cancellationSignal = captured as CancellationSignal
            // A non-null throwable cancels the captured signal; a null completion leaves it
            // untouched.
            if (p1 as Throwable? != null) {
                cancellationSignal.cancel()
            }
            Unit
        }

        17 -> {
            val host = captured as ViewHost
            p1 as AttachScope
            // Returns the host's accessor, creating one bound to host.view and storing it on the
            // first call, so later calls get the same instance.
            host.accessor ?: ViewAccessor().also {
                it.hostView = host.view
                host.accessor = it
            }
        }

        18 -> {
            val dispatcher = captured as CallbackDispatcher
            val payload = p1 as Payload
            // Does no work itself: it wraps dispatcher and payload in a DispatchLambda of kind 1
            // and hands that to the dispatcher's executor.
            val executor = dispatcher.executor()
            val lambda = DispatchLambda(1.toByte())
            lambda.dispatcher = dispatcher
            lambda.payload = payload
            executor.execute(lambda)
            Unit
        }

        19 -> {
            val dispatcher = captured as AsyncDispatcher
            val payload = p1 as Payload
            // Same hand-off as the branch above, but through an ExecutorLambda of kind 0 on the
            // dispatcher's work executor.
            val executor = dispatcher.workExecutor()
            val lambda = ExecutorLambda(0.toByte())
            lambda.source = dispatcher
            lambda.item = payload
            executor.execute(lambda)
            Unit
        }

        20 -> {
            val metrics = captured as WindowMetricsSource
            p1 as DensityProvider
            // Takes 40 percent of the metrics height rounded to an int and places it in the high
            // 32 bits with the low half 0, e.g. a height of 2000 gives 800 shl 32.
            val maxArchSalesHeight = MiscUtils.roundToInt(metrics.height() * 0.4f).toLong()
            PackedOffset.of(maxArchSalesHeight shl 32)
        }

        21 -> {
            val source = captured as StepChartSource
            val booleanValue = p1 as Boolean
            val timestamp = source.timestamp
            val report = source.pattern()
            // Builds one value per pattern character: an 'n' yields null, any other character
            // takes the step count at the same index, or null when the list is shorter; e.g. "xnx"
            // with steps [10, 20, 30] gives [10.0, null, 30.0].
            val values = ArrayList<Double?>(report.length)
            var i = 0
            var nExt = 0
            while (i < report.length) {
                val c = report[i]
                val next = nExt + 1
                val value = if (c != 'n') ListUtils.getOrNull(source.summary.minutes.steps, nExt) as Int? else null
                values.add(value?.toDouble())
                nExt = next
                i++
            }
            val data = StepChartData()
            data.time = timestamp
            data.values = values
            // The Boolean argument becomes the highlight flag of the chart data.
            data.highlighted = booleanValue
            data
        }

        22 -> {
            val event = captured as DropEvent
            val target = p1 as TargetNode
            // Detached targets are skipped together with their subtree.
            if (!target.state.isAttached) {
                TraversalAction.SkipSubtreeAndContinueTraversal
            } else {
                // A current target is visited first with a new kind 22 visitor carrying the same
                // event, and its descendants follow only if that visit continues, so the clearing
                // below reaches the whole chain.
                target.currentTarget?.let {
                    val visitor = TaggedLambda2(22.toByte())
                    visitor.captured = event
                    if (visitor.invoke(it) == TraversalAction.ContinueTraversal) {
                        NodeTraversal.visitDescendants(it, visitor)
                    }
                }
                // The current target and last event are cleared after the nested walk, and the
                // traversal then goes on.
                target.currentTarget = null
                target.lastEvent = null
                TraversalAction.ContinueTraversal
            }
        }

        23 -> {
            val action = captured as PendingAction
            p1 as EventData
            // Runs the pending action; the event data is only cast, never read.
            action.invoke()
            Unit
        }

        24 -> {
            val predicate = captured as EventPredicate
            val event = p1 as InputEvent
            // Only key input reaches the predicate; any other input event returns true.
            if (event is KeyInput) predicate.invoke(event) as Boolean else true
        }

        25 -> {
            val current = captured as EditCommand
            val command = p1 as EditCommand
            // Marks the captured command with " > " and pads every other one with three spaces, so
            // lines of a command list stay aligned.
            val str = if (current === command) " > " else "   "
            // Text commands print only the text length and cursor position, never the text itself.
            val str2 = if (command is CommitTextCommand) {
                "CommitTextCommand(text.length=${command.committedText.text.length}, newCursorPosition=${command.newCursorPosition})"
            } else if (command is SetComposingTextCommand) {
                "SetComposingTextCommand(text.length=${command.composingText.text.length}, newCursorPosition=${command.composingCursorPosition})"
            } else if (command is SetComposingRegionCommand) {
                command.toString()
            } else if (command is DeleteSurroundingTextCommand) {
                command.toString()
            } else if (command is DeleteSurroundingTextInCodePointsCommand) {
                command.toString()
            } else if (command is SetSelectionCommand) {
                command.toString()
            } else if (command is FinishComposingTextCommand) {
                "FinishComposingTextCommand()"
            } else if (command is DeleteAllCommand) {
                "DeleteAllCommand()"
            } else {
                // Commands of any other type show their simple class name, or a placeholder when
                // there is none.
                val name = ClassNames.of(command.javaClass).simpleName()
                "Unknown EditCommand: " + (if (name != null) name else "{anonymous EditCommand}")
            }
            str.plus(str2)
        }

        26 -> {
            val children = captured as ChildList
            p1 as DisposeArg
            val elements = children.items
            val childCount = children.count
            // Only indices below count are released, so any slots in items past count are not
            // touched.
            for (i in 0 until childCount) {
                val child = elements[i] as ChildScope
                child.release()
            }
            Unit
        }

        27 -> {
            val resolver = captured as TypefaceResolver
            val request = p1 as TypefaceRequest
            // The request is resolved again with its first argument set to null while spec and
            // flags are kept, and the resolved value is returned.
            val resolved = resolver.resolve(
                TypefaceRequest(null, request.spec, request.styleFlags, request.synthesisFlags)
            )
            resolved.value
        }

        28 -> {
            val resumable: Resumable = captured as ResumeRequest
            // Only the call that flips RESUMED from false to true resumes the captured request;
            // every later call does nothing.
            if (ResumeGate.RESUMED.compareAndSet(false, true)) {
                resumable.resume(Unit)
            }
            Unit
        }

        else -> {
            val node = captured as CanvasCallbackNode
            val drawScope = p1 as DrawScopeBase
            val canvas = drawScope.context().canvas()
            // A null drawCallback draws nothing; otherwise it receives the context's canvas and
            // its layer.
            node.drawCallback?.invoke(canvas, drawScope.context().layer as LayerHandle)
            Unit
        }
    }
}
