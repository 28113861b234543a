package unnamed

import java.util.ArrayList

// Reports the first touch, then keeps reporting while the pointer is dragged past the touch slop.
internal suspend fun mg3.renderCoroutine(
    items: ArrayList<*>,
    config: ProviderLink,
    scale: Float,
    points: List<*>,
    style: g42,
    canvas: k51,
    tracker: c02,
) {
    val down = ni3.b(this) as fh2
    // The touch's x coordinate is the float in the high 32 bits of its packed position.
    nq3.d(points, style, canvas, tracker, cs3.a(items, config, scale, points, Float.fromBits((down.c shr 32).toInt())))
    val dragStart = ba.r(this, down.a, y53(15)) as fh2?
    if (dragStart != null) {
        nq3.d(points, style, canvas, tracker, cs3.a(items, config, scale, points, Float.fromBits((dragStart.c shr 32).toInt())))
        val onDrag = va0(2)
        onDrag.m = items
        onDrag.n = config
        onDrag.j = scale
        onDrag.o = points
        onDrag.p = style
        onDrag.k = canvas
        onDrag.l = tracker
        // Later drag events report through `onDrag`, which carries the same arguments.
        ba.F(this, dragStart.a, onDrag)
    }
}
