/*
 * Helpers that run a repository or credential call and turn its outcome into state on a view model
 * or sign-in holder. Each catch rethrows CancellationException so scope cancellation keeps
 * propagating, and any other failure is kept as a Result. runWithDelay waits on a DelayRunner
 * before running a block, and runWithHooks wraps a request in optional hooks.
 */
package unnamed

import android.content.Context

import dev.welmerio.halo.feature.insights.data.ThreadDto

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun loadThreadUpdate(dto: ThreadDto?, viewModel: ThreadSyncViewModel, id: String) {
    // Cancellation is rethrown; every other failure ends up in the state.
    val result = try {
        // A null dto calls startThread(id); otherwise followUp runs with dto.id and id.
        Result.success(
            if (dto == null) viewModel.repository.startThread(id) else viewModel.repository.followUp(dto.id, id),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result.onFailure {
        // sending is cleared on both paths, and a failure also stores a described threadError.
        viewModel.state.update { state -> state.copy(sending = false, threadError = ErrorWrapper.describe(it)) }
    }.onSuccess {
        // State is updated before onThreadUpdate is called, so the handler runs after sending is
        // already false.
        viewModel.state.update { state -> state.copy(sending = false) }
        viewModel.onThreadUpdate(it)
    }
}

internal suspend fun signInWithGoogleFlow(
    context: Context,
    holder: SignInHolder,
) {
    // NoCredential resets to an empty SignInState, a failure shows its message, and a success
    // hands the ID token to the repository.
    when (val credential = MutationPolicy.KIND_0.requestGoogleCredential(context, "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")) {
        NoCredential -> holder.result.value = SignInState()
        is SignInFailure -> holder.result.value = SignInState(error = credential.message)
        is SignInSuccess -> {
            val result = try {
                Result.success(holder.repository.signInWithGoogle(credential.idToken))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Success clears any earlier error; failure shows the exception message, or the class
            // name when the message is null.
            result
                .onSuccess { holder.result.value = SignInState() }
                .onFailure { error ->
                    holder.result.value = SignInState(
                        error = "Cove didn't accept the sign-in: ${error.message ?: error::class.simpleName}",
                    )
                }
        }
    }
}

private suspend fun runWithDelay(
    delayRunner: DelayRunner,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // The block runs with scope as its receiver only after await returns.
    delayRunner.await()
    scope.block()
}

/** Runs the request between its optional before and after hooks; the after hook runs even on failure. */
private suspend fun runWithHooks(request: HookedRequest, executor: RequestExecutor) {
    // beforeRun sits inside the try, so afterRun also runs when beforeRun or execute throws, and
    // the exception still propagates.
    try {
        request.beforeRun?.invoke()
        executor.execute(request)
    } finally {
        request.afterRun?.invoke()
    }
}
