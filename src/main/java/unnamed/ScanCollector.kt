/*
 * Runs one press-and-drag gesture as a resumable state machine. It first waits for an initial
 * change and selects the index under that change's x position. It then keeps reading event
 * batches, following the change whose a matches the first change's a, and re-selects by x while
 * that change's d flag is set. The gesture ends when there is a mostly vertical drag beyond the
 * slop, when no matching change is found, or when d is clear. At the end, pending state is
 * cleared, the reset callback is called with null, and any remaining index is reported.
 */
package unnamed

class ScanCollector(
    val config: Path2,
    val statusSink: VibrationPlayer,
    val pendingState: MutableValue,
    val resetCallback: MutableValue,
    val notify: Boolean,
    val launchScope: j60,
    val valueState: MutableValue,
    val context: ValueFlow,
    val onResult: MutableValue,
    continuation: w40?
) : ds2(2, continuation), mz0 {

    /**
     * The sample and index fields carry the first change and the current selection across the
     * suspension at label 2. The value field carries the scope.
     */
    var sample: DataChunk? = null
    var index: Int? = null

    var value: Any? = null
    /**
     * The label is 0 before the first run, 1 while waiting for the first change, and 2 while
     * waiting for each later batch. Any other value reaches the error branch.
     */
    var state: Byte = 0

    /**
     * Copies every captured value into a fresh instance with receiver stored as value, so each
     * invocation runs its own state machine.
     */
    override fun create(receiver: Any?, continuation: w40?): w40 {
        val copy = ScanCollector(
            this.config, this.statusSink, this.pendingState, this.resetCallback,
            this.notify, this.launchScope, this.valueState, this.context, this.onResult, continuation
        )
        copy.value = receiver
        return copy
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        return (create(receiver as MeasureScopeImpl?, continuation as w40?) as ScanCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = value as MeasureScopeImpl
        val suspended = k60.COROUTINE_SUSPENDED
        val label = state.toInt()
        val config = this.config
        val resetCallback = this.resetCallback
        val pendingState = this.pendingState
        val statusSink = this.statusSink
        var selected: Int?
        val down: DataChunk
        var event: Any?
        if (label == 2) {
            selected = this.index
            down = this.sample as DataChunk
            pp0.g0(result)
            event = result
        } else {
            val first: Any?
            if (label != 0) {
                if (label != 1) {
                    wx0.r("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                pp0.g0(result)
                first = result
            } else {
                pp0.g0(result)
                this.value = scope
                // The label is set before the wait, so that if the wait suspends, resumption
                // enters the label-1 branch with the first change as its result.
                this.state = 1
                first = ni3.b(scope, this, 2)
                if (first === suspended) {
                    return suspended
                }
            }
            down = first as DataChunk
            // position packs x in the high 32 bits and y in the low 32 bits
            ScanSelection.select(statusSink, pendingState, resetCallback, ScanSelection.indexAt(config, Float.fromBits((down.c shr 32).toInt())))
            selected = ScanSelection.indexAt(config, Float.fromBits((down.c shr 32).toInt()))
            this.value = scope
            this.sample = down
            this.index = selected
            // The fields and label are saved before waiting, so a suspended wait resumes in the
            // label-2 branch.
            this.state = 2
            event = scope.a(wg2.Main, this)
            if (event === suspended) {
                return suspended
            }
        }
        while (true) {
            val changes = (event as vg2).a.iterator()
            var match: DataChunk? = null
            while (changes.hasNext()) {
                val candidate = changes.next() as DataChunk
                if (yo0.z(candidate.a, down.a)) {
                    match = candidate
                    break
                }
            }
            if (match != null) {
                val position = match.c
                val xBits = (position shr 32).toInt()
                // Both distances are measured from the first change, not from the previous batch.
                // For example, with the first change at (100, 50), a move to (104, 80) and a slop
                // of 18: dy is 30, which is greater than both 18 and dx of 4, so the selection is
                // dropped.
                val dx = Math.abs(Float.fromBits(xBits) - Float.fromBits((down.c shr 32).toInt()))
                val dy = Math.abs(
                    Float.fromBits((position and 0xffffffffL).toInt())
                            - Float.fromBits((down.c and 0xffffffffL).toInt())
                )
                if (dy > scope.e().d() && dy > dx) {
                    // a mostly vertical drag beyond the slop cancels the selection
                    selected = null
                } else if (match.d) {
                    val newIndex = ScanSelection.indexAt(config, Float.fromBits(xBits))
                    selected = newIndex
                    ScanSelection.select(statusSink, pendingState, resetCallback, newIndex)
                    this.value = scope
                    this.sample = down
                    this.index = selected
                    this.state = 2
                    event = scope.a(wg2.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    continue
                }
            }
            val items: List<*> = ScanDefaults.items
            // The pending state is cleared and the reset callback is called on every finish,
            // whether or not a selection remains.
            pendingState.setValue(null)
            (resetCallback.getValue() as yy0).invoke(null)
            if (selected != null) {
                val selectedIndex: Int = selected
                statusSink.a(fr0.d)
                // With notify set, the index is also stored in valueState and a SelectionEffect is
                // launched on launchScope before onResult receives the index.
                if (notify) {
                    valueState.setValue(selectedIndex)
                    val effect = SelectionEffect(context, null, 0.toByte())
                    xd0.E(launchScope, null, null, effect, 3)
                }
                (onResult.getValue() as yy0).invoke(selectedIndex)
            }
            return Unit
        }
    }
}
