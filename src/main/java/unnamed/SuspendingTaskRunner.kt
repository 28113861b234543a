/*
 * Case 0 resumes a pending update on the task's updater, and any other index checks for an update.
 */
package unnamed

class SuspendingTaskRunner(
    private val caseIndex: Long,
    private val task: UpdateHost,
) {
    suspend operator fun invoke() {
        if (caseIndex != 0L){
            task.updater.checkForUpdate()
        } else {
            task.updater.resumePendingUpdate()
        }
    }
}
