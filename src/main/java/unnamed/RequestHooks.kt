package unnamed

/*
 * The request runner's parts that RepositoryCoroutine.kt's runWithDelay and runWithHooks take.
 */

/** Holds a request back until it may run. */
interface DelayRunner {
    suspend fun await()
}

/** A request with optional work to run before and after it. */
interface HookedRequest {
    val beforeRun: (() -> Unit)?
    val afterRun: (() -> Unit)?
}

/** Runs a request. */
interface RequestExecutor {
    suspend fun execute(request: HookedRequest)
}
