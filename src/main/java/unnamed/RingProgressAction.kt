package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Suspend block running one step of the add-ring flow; [variant] selects the step. */
class RingProgressAction(
    @JvmField val viewModel: AddRingViewModel,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : LambdaContinuation(1, completion), OneArgLambda {

    /**
     * Serves as the state label. It is false before the repository call and true once the call has
     * been issued. A resumed run only rethrows a failed result.
     */
    @JvmField var started: Boolean = false

    /**
     * Each call builds a new instance with the same variant, so every run starts with started ==
     * false. Variants above 5 all map to 6.
     */
    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        val variant = this.variant
        val viewModel = this.viewModel
        return when (variant.toInt()) {
            0 -> RingProgressAction(viewModel, completion, 0)
            1 -> RingProgressAction(viewModel, completion, 1)
            2 -> RingProgressAction(viewModel, completion, 2)
            3 -> RingProgressAction(viewModel, completion, 3)
            4 -> RingProgressAction(viewModel, completion, 4)
            5 -> RingProgressAction(viewModel, completion, 5)
            else -> RingProgressAction(viewModel, completion, 6)
        }
    }

    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        @Suppress("UNCHECKED_CAST")
        val completion = p1 as Continuation<Any?>
        // p1 is the completion. The receiver is never run itself; only the fresh copy from create
        // is.
        return when (variant.toInt()) {
            0 -> (create(completion) as RingProgressAction).invokeSuspend(unit)
            1 -> (create(completion) as RingProgressAction).invokeSuspend(unit)
            2 -> (create(completion) as RingProgressAction).invokeSuspend(unit)
            3 -> (create(completion) as RingProgressAction).invokeSuspend(unit)
            4 -> (create(completion) as RingProgressAction).invokeSuspend(unit)
            5 -> (create(completion) as RingProgressAction).invokeSuspend(unit)
            else -> (create(completion) as RingProgressAction).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val viewModel = this.viewModel
        var outcome = result
        var response: Any? = null
        when (variant.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ComposeUtilsKt.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    // The repository result is returned unchanged, including COROUTINE_SUSPENDED.
                    outcome = repo.startPairing(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ComposeUtilsKt.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    outcome = repo.retryPairing(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ComposeUtilsKt.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    outcome = repo.cancelPairing(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return response
                    }
                    ComposeUtilsKt.throwOnFailure(outcome)
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    outcome = repo.verifyPairing(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A failed outcome is reported as null.
                if ((outcome as ActionOutcome?) !is ActionFailure) {
                    // Any result that is not an ActionFailure, including null, is passed through
                    // as it is.
                    response = outcome
                }
                return response
            }

            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return response
                    }
                    ComposeUtilsKt.throwOnFailure(outcome)
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    outcome = repo.loadRingDetails(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The loaded details are written into uiState. Both this first-run path and the
                // resumed path reach this point.
                val details = outcome as RingDetails?
                val uiState = viewModel.uiState
                // The compare-and-set loop retries until no other writer has changed uiState
                // between the read and the write. This avoids losing a concurrent update.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current,
                            AddRingUiState.copy(current as AddRingUiState?, false, null, null, details, null, false, 0, 119)
                        )
                    ) break
                }
                return response
            }

            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ComposeUtilsKt.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    // The cast throws if the tracker state is not AddRingProgress. A null serial
                    // is sent as an empty string.
                    val serial = (repo.tracker.state.value as AddRingProgress).serial
                    if (repo.registerRing(serial ?: "", this) === suspended) {
                        response = suspended
                    }
                }
                // The registerRing result is not returned: this step yields COROUTINE_SUSPENDED
                // while suspended and null once done.
                return response
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ComposeUtilsKt.throwOnFailure(outcome)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ComposeUtilsKt.throwOnFailure(outcome)
                    val repo = viewModel.repository
                    this.started = true
                    // Variant 6, and any variant above 5, runs finishSetup.
                    outcome = repo.finishSetup(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
