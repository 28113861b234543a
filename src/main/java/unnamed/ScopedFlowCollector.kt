/*
 * Serves as a flow collector whose emit behaviour is chosen by caseIndex, with the constructor
 * slots taking different roles in each case. Case 0 collects only the latest value: each new value
 * cancels and joins the previous job, then launches a fresh one for that value. Case 1 builds a
 * text selection tracker or clears it as an enabled flag arrives. The remaining case counts press,
 * hover and focus interactions in three boxes and redraws only when a derived flag flips.
 */
package unnamed

class ScopedFlowCollector(
    private val caseIndex: Long,
    private val scopeHolder: Any?,
    private val context: Any?,
    private val source: Any?,
    private val collector: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0L -> {
                val holder = scopeHolder as DisposableHolder
                (scopeHolder.job as Worker2?).also {
                    val jobToCancel = it
                    jobToCancel?.let { job ->
                        job.cancel(ChildCancelledError("Child of the scoped flow was cancelled"))
                        // Joining before the relaunch means the earlier block has fully finished
                        // before the new value's block starts, so the two never overlap.
                        job.join()
                    }
                }
                // UNDISPATCHED runs the new block on the current thread at once, up to its first
                // suspension.
                holder.job = ChartDrawing.launch(
                    context as CoroutineScope,
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestTransformStep(
                        source as LatestTransformFlow,
                        collector as FlowCollector<Any?>,
                        value,
                        null
                    )
                )
            }
            1L -> {
                val isEnabled = value as Boolean
                val dragState = source as TextDragState
                val controller = scopeHolder as DragController
                // A tracker is built from the current layout only when the feature is enabled and
                // the controller allows showing. Otherwise the layout state is cleared.
                if (
                    isEnabled && controller.canShow()
                ) {
                    val layout = dragState.layoutResult()
                    controller.tracker = SelectionHelper.createSelectionTracker(
                        context as SelectionHost, layout, controller.inputState,
                        collector as SelectionStyle,
                        controller.primaryStyle,
                        controller.secondaryStyle
                    )
                    NodeUtils.updateLayout(scopeHolder, layout, dragState.range)
                } else {
                    NodeUtils.clearLayout(controller)
                }
            }
            else -> {
                val xtIntEffect = value as UiInteraction
                val statsBox = source as IntBox
                val interpersonalBox = context as IntBox
                val idleBox = scopeHolder as IntBox
                // Press end and press cancel both decrement, so a cancelled press still balances
                // its start.
                if (xtIntEffect is PressStart) {
                    idleBox.value++
                } else if (xtIntEffect is PressEnd) {
                    idleBox.value--
                } else if (xtIntEffect is PressCancel) {
                    idleBox.value--
                } else if (xtIntEffect is HoverStart) {
                    interpersonalBox.value++
                } else if (xtIntEffect is HoverEnd) {
                    interpersonalBox.value--
                } else if (xtIntEffect is FocusGained) {
                    statsBox.value++
                } else if (xtIntEffect is FocusLost) {
                    statsBox.value--
                }
                // A flag stays true while its count is positive. For example, two overlapping
                // presses give a count of 2, and after one ends the count is 1, so the state still
                // reads pressed.
                val nextIdle = idleBox.value > 0
                val nextInter = interpersonalBox.value > 0
                val nextStats = statsBox.value > 0

                // Each flag is written only when it differs from the new value, and changed
                // records whether any of them did.
                val isStateChanged = (collector as FlowJob).let { state ->
                    var changed = false
                    if (state.pressed != nextIdle) {
                        state.pressed = nextIdle
                        changed = true
                    }
                    if (state.hovered != nextInter) {
                        state.hovered = nextInter
                        changed = true
                    }
                    if (state.focused != nextStats) {
                        state.focused = nextStats
                        changed = true
                    }
                    changed
                }


                // A second HoverStart moves the count from 1 to 2 but leaves hovered true, so no
                // redraw is requested.
                if (isStateChanged) {
                    NodeUtils.invalidateDraw(collector)
                }
            }
        }
    }
}
