package unnamed

/** The ring's answer to the AES challenge of [RingClient.authenticate]. */
sealed class AuthResult {
    data object Ok : AuthResult()
    data object NoResponse : AuthResult()
    data object StatusOne : AuthResult()
    data object StatusTwo : AuthResult()
    data object StatusThree : AuthResult()
    data class OtherStatus(val status: Int) : AuthResult()
}

/** The ring's answer to [RingClient.setSessionKey]. */
sealed class KeyResult {
    data object Ok : KeyResult()
    data object NoResponse : KeyResult()
    data class Failed(val status: Int) : KeyResult()
}

/** The ring's answer to switching on live readings ([RingClient.startLive]). */
sealed class ReadingStartResult {
    data object Ok : ReadingStartResult()
    data object NoResponse : ReadingStartResult()
    data class Failed(val status: Int) : ReadingStartResult()
}

/** The ring refused live readings (the name RingLive tests for). */
typealias LiveRefused = ReadingStartResult.Failed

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
