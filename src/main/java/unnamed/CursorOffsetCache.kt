/*
 * Computes the horizontal position of a text offset from the layout, keeping only the most recent
 * result under a key. The key packs the offset with one of four variants. The variant is chosen by
 * primary and by whether the offset sits at a line start or end, which is checked only when
 * upstream is set. accumulate casts the same layout field to a different type and adds its result
 * into cachedOffset, which horizontalPosition later returns on a key hit.
 */
package unnamed

class CursorOffsetCache {
    var cacheKey: Int = 0
    var cachedOffset: Float = 0f
    var layout: Any? = null

    fun horizontalPosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = this.layout as um3
        var variant = 1
        val atLineEdge: Boolean
        if (upstream) {
            val line = fp0.A(textLayout.f, offset, upstream)
            val lineStart = textLayout.f.getLineStart(line)
            val lineEnd = textLayout.f(line)
            atLineEdge = offset == lineStart || offset == lineEnd
        } else {
            atLineEdge = false
        }
        // the cache key packs the offset with the measured variant in the low two bits
        val base = offset shl 2
        if (primary) {
            if (atLineEdge) {
                variant = 0
            }
        } else {
            // Example for offset 5, where the base is 20: primary at an edge gives key 20, primary
            // elsewhere 21, secondary at an edge 22, secondary elsewhere 23.
            variant = if (atLineEdge) 2 else 3
        }
        val key = base + variant
        if (cacheKey == key) {
            return cachedOffset
        }
        val position = if (primary) {
            textLayout.j(offset, upstream)
        } else {
            textLayout.k(offset, upstream)
        }
        // With cache false, the position is still computed but the stored entry is left unchanged.
        if (cache) {
            cacheKey = key
            cachedOffset = position
        }
        return position
    }

    suspend fun accumulate(position: Float): Any? {
        val transform = this.layout as h00
        val value = (transform.invoke(position) as Number).toFloat()
        this.cachedOffset += value
        return Unit
    }
}
