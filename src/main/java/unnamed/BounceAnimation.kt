package unnamed

/** Scrolls [state] back to its start, with a spring animation when [animate] is set. */
fun scrollToStart(animate: Boolean, state: ListScrollState): suspend TaskScope.() -> Unit = {
    if (animate) {
        val spec = spring(0.9f, 200f)
        // The delta is the negated current offset; e.g. offset 300 scrolls by -300 and lands at 0.
        state.animateScrollBy(0 - state.offsetState.currentValue(), spec)
    } else {
        state.scrollBy(0 - state.offsetState.currentValue())
    }
}

/** Snaps [scale] up or down depending on [pressed], then springs it back to 1. */
fun bounce(scale: AnimatedValue, pressed: Boolean): suspend TaskScope.() -> Unit = {
    scale.snapTo(if (pressed) 1.08f else 0.95f)
    scale.animateTo(1.0f, spring(0.45f, 400f))
}
