package unnamed

/** What one HttpRetrySender.sendWithRetry did with the rating outbox. */
enum class SyncOutcome2 {
    /** No rating was waiting. */
    NOTHING,

    /** Cove took the rating; it left the outbox. */
    SENT,

    /** Cove refused the rating for good (a 4xx other than 401, 408, 429); it left the outbox. */
    DROPPED,

    /** Cove could not be reached or asked for later; the rating stays on the phone. */
    RETRY,
}
