package unnamed

import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException as ResultWrapper

/**
 * Sends pending check-in payloads one at a time under [mutex]. A payload is removed from [repository] only
 * after it was sent or definitively refused by the server.
 */
class HttpRetrySender {

    lateinit var api: CheckinRepository

    lateinit var repository: PendingRatingStore

    lateinit var clock: () -> Instant

    lateinit var mutex: Mutex

    /**
     * Attempts the pending payload once. Transient failures keep it for a later attempt; a 4xx status that is
     * not in [retryStatusCodes] removes it and reports [SyncOutcome2.DROPPED].
     */
    suspend fun sendWithRetry(): SyncOutcome2 = mutex.withLock {
        // An empty queue returns NOTHING without touching the api.
        val payload = repository.pending ?: return@withLock SyncOutcome2.NOTHING
        try {
            api.send(payload.rating, payload.day, payload.ratedAt)
            // Removal happens only after send returns, so any thrown failure keeps the payload
            // queued.
            repository.clearPending(payload)
            SyncOutcome2.SENT
        } catch (e: CancellationException) {
            throw e // structured concurrency: a cancelled send is not a failed one.
        } catch (e: ResultWrapper) {
            // For example, 404 drops the payload, while 401, 408, 429 and any 5xx return RETRY.
            if (e.code() in 400 until 500 && e.code() !in retryStatusCodes) {
                repository.clearPending(payload) // the server has definitively refused THIS payload.
                SyncOutcome2.DROPPED
            } else {
                SyncOutcome2.RETRY
            }
        } catch (e: Throwable) {
            // Any other failure, such as an I/O error, keeps the payload for a later attempt.
            SyncOutcome2.RETRY
        }
    }

    /**
     * Stores a check-in rating from 1 to 5 for [date] as pending, together with the moment it was given.
     */
    fun saveRating(rating: Int, date: String) {
        // Accepts 1 through 5; 0 and 6 fall through to the throw.
        if (1 <= rating && rating < 6) {
            val ratedAt = clock().toString()
            // The three keys go in one synchronous commit under the repository lock, so they are
            // stored together.
            synchronized(repository) {
                repository.prefs.edit()
                    .putString("pending_day", date)
                    .putInt("pending_rating", rating)
                    .putString("pending_rated_at", ratedAt)
                    .commit()
            }
            return
        }
        throw IllegalArgumentException("rating $rating")
    }

    companion object {
        // 4xx statuses that are retried rather than dropped.
        private val retryStatusCodes = setOf(401, 408, 429)
    }
}
