/*
 * Authenticates a ring with its stored key, returning null for success and a result object
 * otherwise. The two helpers wrap suspend transforms as flow-collector lambdas.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadBytesForRing(
    controller: AddRingController,
    ringClient: RingClient,
    text: String,
): Any? {
    // A missing key returns RingKeyMissing before the try, so no wipe is needed.
    val bytesOrNull = controller.ringKeys.read(text) ?: return RingKeyMissing
    try {
        return when (ringClient.authenticate(bytesOrNull)) {
            Path2.Ok -> null
            Path2.Locked -> when (val unlock = ringClient.unlock(bytesOrNull)) {
                // After an unlock, authentication runs again and only Ok counts as success.
                UnlockResult.Unlocked ->
                    if (ringClient.authenticate(bytesOrNull) != Path2.Ok) UnlockFailed else null
                is UnlockResult.Wrong -> UnlockRetry(unlock.remaining)
                UnlockResult.Error -> UnlockFailed
            }
            Path2.Refused, Path2.Revoked, is Path2.Failed -> KeyRefused(text)
            Path2.Unavailable -> RingUnavailable
        }
    } finally {
        // The key bytes are wiped whatever the outcome.
        bytesOrNull.fill(0)
    }
}

internal fun <T, R> mapEmitter(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit = { value ->
    emit(transform(value))
}

/**
 * The array needs at least two entries; the casts are unchecked, so a wrong type isn't caught
 * here.
 */
internal fun <A, B, R> combineEmitter(transform: suspend (A, B) -> R): suspend FlowCollector<R>.(Array<Any?>) -> Unit = { values ->
    @Suppress("UNCHECKED_CAST")
    emit(transform(values[0] as A, values[1] as B))
}
