/*
 * Refreshes the dashboard state held in the client's state flow. It is a resumable coroutine body,
 * and `state` records where it paused. On a first run with no content handed in, it loads the
 * stored snapshot and publishes it as a success state. It then reads the range from the current
 * success state, records the client's selection version and asks the client to load that range.
 * The result is merged into the flow with compare-and-set retries. A failure becomes an error
 * message on the existing content, or an error state if there is no content.
 */
package unnamed

import dev.welmerio.halo.feature.dashboard.data.DashboardSnapshot
import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Loads the dashboard for [snapshotSource] and merges the result into the client's state. */
class DashboardRefreshJob(
    @JvmField val monthHint: DashboardContent?,
    @JvmField val repository: DashboardClient,
    @JvmField val snapshotSource: String?,
    completion: Continuation<Any?>?
) : LambdaContinuation(2, completion), ComposableLambda2 {

    /**
     * Hold the range and selection version across the suspension at the range load, so the merge
     * after resuming compares against the values read before the load.
     */
    @JvmField var currentMonth: DashboardRange? = null
    @JvmField var currentPage: Int = 0
    /**
     * Resume label: 0 starts, 1 resumes after the snapshot load and 2 after the range load. Any
     * other value is reported as an illegal state.
     */
    @JvmField var state: Byte = 0

    /**
     * The copy keeps the same inputs, is bound to the new completion and starts at label 0. The
     * value argument is not kept.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val repository = this.repository
        val snapshotSource = this.snapshotSource
        return DashboardRefreshJob(monthHint, repository, snapshotSource, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope?, p2 as Continuation<Any?>) as DashboardRefreshJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val client = repository
        val flow = client.state
        val suspended = COROUTINE_SUSPENDED
        val label = this.state
        val page: Int
        val month: DashboardRange?
        val loaded: Any?

        if (label.toInt() == 2) {
            // Resuming after the range load: the saved range and version are restored. A failed
            // result is kept as a failure value instead of being thrown, so it reaches the error
            // branch below. Cancellation is still rethrown.
            page = currentPage
            month = currentMonth
            loaded = try {
                ComposeUtilsKt.throwOnFailure(result)
                result as DashboardUiState?
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                ComposeUtilsKt.createFailure(t)
            }
        } else {
            var snapshotResult: Any? = null
            var snapshotLoaded = false
            if (label.toInt() == 1) {
                ComposeUtilsKt.throwOnFailure(result)
                snapshotResult = result
                snapshotLoaded = true
            } else if (label.toInt() == 0) {
                ComposeUtilsKt.throwOnFailure(result)
                // Without content handed in, the stored snapshot is shown first.
                if (monthHint == null) {
                    val source = client.dashboardStore
                    // The label is set before the call, so a suspended load resumes in the label 1
                    // branch.
                    this.state = 1
                    snapshotResult = source.loadDashboard(this)
                    if (snapshotResult === suspended) {
                        return suspended
                    }
                    snapshotLoaded = true
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            if (snapshotLoaded) {
                val snapshot = snapshotResult as DashboardSnapshot?
                if (snapshot != null) {
                    // A non-null snapshot is published at once, so stored content shows while the
                    // range load runs.
                    val content = client.applyDashboard(snapshot.wearer, snapshot.dashboard)
                    val ctx = SuccessState()
                    ctx.state = content
                    flow.updateState(null, ctx)
                }
            }

            // The range comes from whatever success state is now in the flow, which may be the one
            // just published. With any other state, or null, it falls back to
            // DashboardRange.Month.
            val current = flow.value
            val currentSuccess = if (current is SuccessState) current else null
            month = currentSuccess?.state?.range ?: DashboardRange.Month
            page = client.selectionVersion
            val key = snapshotSource
            loaded = try {
                val referenceKey = client.referenceKey
                // These are saved before the call, so a suspended load resumes in the label 2
                // branch with the same comparison values.
                this.currentMonth = month
                this.currentPage = page
                this.state = 2
                val response = client.loadRange(key, month, referenceKey, this)
                if (response === suspended) {
                    return suspended
                }
                response as DashboardUiState?
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                ComposeUtilsKt.createFailure(t)
            }
        }

        val e = ResultValue.exceptionOrNull(loaded)
        if (e == null) {
            val fresh = loaded as DashboardUiState?
            while (true) {
                val previous = flow.value
                val previousState = previous as DashboardUiState?
                val previousSuccess = if (previousState is SuccessState) previousState else null
                val previousContent = previousSuccess?.state
                val freshSuccess = if (fresh is SuccessState) fresh else null
                var freshContent = freshSuccess?.state
                val next: DashboardUiState?
                if (previousContent != null && freshContent != null) {
                    // Keep the selection and range the user changed while loading.
                    if (client.selectionVersion != page) {
                        // The selection version has moved since the load began, for example from 3
                        // to 4. The previous selection, pin flag and selected item are therefore
                        // carried into the fresh content.
                        freshContent = DashboardContent.copy(
                            client.withSelection(freshContent, previousContent.selection), null,
                            previousContent.isSelectionPinned, previousContent.selectedItem, null, null, null, null,
                            false, false, null, false, null, 1048563
                        )
                    }
                    val previousRange = previousContent.range
                    // If the range in the flow differs from the one loaded, the fresh content
                    // takes the previous range along with its cursor, history, refreshing and
                    // refresh-error fields.
                    if (previousRange != month) {
                        freshContent = DashboardContent.copy(
                            freshContent, null, false, null, null, null, previousRange,
                            previousContent.rangeCursor, previousContent.hasMoreHistory,
                            previousContent.isRefreshing, previousContent.refreshError, false, null, 921599
                        )
                    }
                    val merged = SuccessState()
                    next = merged
                    merged.state = freshContent
                    VarHandle.storeStoreFence()
                } else {
                    // If either side is not success content, the fresh result replaces the state
                    // as it is.
                    next = fresh
                }
                if (flow.compareAndSet(previous, next)) break
            }
        } else {
            while (true) {
                val previous = flow.value
                val previousState = previous as DashboardUiState?
                val next: DashboardUiState
                if (previousState is SuccessState) {
                    val message = DashboardClient.errorMessage(e)
                    val content = previousState.state
                    val refreshStopped: Boolean
                    // A refresh counts as stopped when the content says it is refreshing but the
                    // client's refresh job is null or inactive. In that case the refreshing flag
                    // is cleared and the message also becomes the refresh error. Otherwise both
                    // fields are kept.
                    if (content.isRefreshing) {
                        val job = client.refreshJob
                        refreshStopped = job == null || !job.isActive()
                    } else {
                        refreshStopped = false
                    }
                    val updated = DashboardContent.copy(
                        content, null, false, null, null, null, null, null, false,
                        content.isRefreshing && !refreshStopped,
                        if (refreshStopped) message else content.refreshError, false, message, 557055
                    )
                    val success = SuccessState()
                    next = success
                    success.state = updated
                } else {
                    val message = DashboardClient.errorMessage(e)
                    val failure = ErrorState()
                    next = failure
                    failure.message = message
                    VarHandle.storeStoreFence()
                }
                if (flow.compareAndSet(previous, next)) break
            }
        }

        return Unit
    }
}
