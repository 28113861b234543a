package unnamed

@JvmField
val stateHolder = SessionState()

@JvmField
val dispatcherContext = DefaultScope(1)

@JvmField
val eventSink = EventSink()

@Suppress("UNUSED_PARAMETER")
fun newSession(
    config: SessionConfig,
    key: SessionKey,
    options: SessionOptions,
    log: Boolean,
    metrics: Boolean,
    callback: SessionCallback
): Session = SessionImpl().apply {
    this.key = key
    this.options = options
    this.log = log
    this.metrics = metrics
    this.callback = callback
}

/** Scrolls [state] by [offset] with a spring animation and returns the consumed amount as an offset. */
suspend fun animateScroll(state: ScrollLogic, offset: Long): ScrollDelta {
    val consumed = FloatHolder()
    // The scroll runs at Default mutation priority, and the task stores the consumed amount into
    // consumed.
    state.scroll(MutationPriority.Default, scrollAnimationTask(state, offset, consumed))
    // This is read only after scroll returns, so it holds the total the animation consumed.
    return ScrollDelta(state.toOffset(consumed.value))
}
