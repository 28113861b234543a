package unnamed

/** Waits until the pointer passes touch slop, then reports a drag, a release or a cancel. */
fun awaitDragOrUp(pointerId: Long, overSlop: OffsetRef): suspend PointerScope.() -> DragResult = {
    val drag: PointerChange? = awaitSlopOrCancellation(pointerId, SlopCallback(6).also { it.offsetRef = overSlop })
    // The packed offset with both halves NaN means "unspecified"
    if (drag != null && (overSlop.value and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L) {
        DragResult.Drag
    } else {
        // When no drag passed slop, the first change of the current event decides between a
        // release and a cancel.
        val change: PointerChange = firstItem(pointerNode.currentEvent.changes)
        if (isReleased(change)) {
            change.consume()
            DragResult.Up
        } else {
            DragResult.Cancel
        }
    }
}

/** Waits for the next down that comes at least 40 ms after [firstUp]. */
fun awaitNextDown(firstUp: PointerChange): suspend PointerScope.() -> PointerChange = {
    val firstUptime = firstUp.uptimeMillis
    viewConfiguration
    val minUptime = 40L + firstUptime
    var change: PointerChange
    do {
        // Any down earlier than 40 ms after the first up is skipped; e.g. an up at 1000 waits for
        // a down at 1040 or later.
        change = awaitDown()
    } while (change.uptimeMillis < minUptime)
    change
}
