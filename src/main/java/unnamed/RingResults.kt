package unnamed

/** The ring's answer to the AES challenge of [RingClient.authenticate]. */
sealed class AuthResult {
    object Ok : AuthResult()
    object NoResponse : AuthResult()
    object StatusOne : AuthResult()
    object StatusTwo : AuthResult()
    object StatusThree : AuthResult()
    data class OtherStatus(val status: Int) : AuthResult()
}

/** The ring's answer to [RingClient.setSessionKey]. */
sealed class KeyResult {
    object Ok : KeyResult()
    object NoResponse : KeyResult()
    data class Failed(val status: Int) : KeyResult()
}

/** The ring's answer to switching on live readings ([RingClient.startReadings]). */
sealed class ReadingStartResult {
    object Ok : ReadingStartResult()
    object NoResponse : ReadingStartResult()
    data class Failed(val status: Int) : ReadingStartResult()
}

/** How setting the ring's clock went ([RingClient.syncTime]). */
enum class TimeSyncResult { ACKNOWLEDGED, SENT, FAILED }

/** Live beat-to-beat intervals the client accepts. */
object ReadingDecoder {
    /** The interval is 12 bits of milliseconds; 0 carries no beat (callers divide by it). */
    val validRange: IntRange = 1 until 4096
}

/** Passed to [RingClient] by its callers; the client keeps no state in it. */
class SyncTracker

/** Passed to [RingClient] and the add-ring flow; the client keeps no state in it. */
class RingSettings
