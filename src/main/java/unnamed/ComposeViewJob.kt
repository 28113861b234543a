/*
 * Runs one of two suspending calls on the owner's view: E.d() when kind is 0, otherwise F.a().
 */
package unnamed

class ComposeViewJob(
    val kind: Int,
    val owner: ComposeHost,
) {
    suspend fun run() {
        val composeViewForSemanticsCheckJob = owner.view
        if (kind == 0) {
            composeViewForSemanticsCheckJob.E.d()
        } else {
            composeViewForSemanticsCheckJob.F.a()
        }
    }
}
