/*
 * Runs one suspending scroll or animation action on target, chosen by caseIndex, passing
 * timeMillis as its numeric argument. Case 0 returns the scrollBy result, and every other case
 * returns Unit.
 */
package unnamed

class DelayedSyncTask(
    private val caseIndex: Long,
    private val target: Any,
    private val timeMillis: Long,
) {
    suspend operator fun invoke(): Any? {
        when (caseIndex) {
            0L -> return ScrollActions.scrollBy((target as ScrollTarget).scrollLogic, timeMillis)
            1L -> (target as ScrollTarget).scrollLogic.scroll(InputPriority.UserInput, ScrollStep(timeMillis, null))
            2L -> (target as ScrollTarget).scrollLogic.settle(timeMillis, true)
            3L -> (target as ScrollTarget).scrollLogic.settle(timeMillis, false)
            else -> (target as AnimatedValue).animateTo(PackedOffset(timeMillis), MotionSpecs.settleSpec)
        }
        return Unit
    }
}
