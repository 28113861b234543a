package unnamed

/**
 * A failed Cove reply as an exception: the envelope's error code (such as "oura.invalid_range")
 * and, where one is known, the HTTP status. Not the envelope's own error record
 * (dev.welmerio.halo.core.ApiError), which this carries the code of.
 */
class ApiError(
    @JvmField val errorCode: String?,
    @JvmField val status: Int?,
    message: String?,
) : IllegalStateException(message ?: "Empty response") {
    /** The text shown for this failure: Cove's own message (the view models show it as is). */
    val displayMessage: String get() = message ?: "Empty response"

    /** The same text, under the name DashboardViewModel reads. */
    val userMessage: String get() = displayMessage
}

/** The name the view models catch it under. */
typealias ApiException = ApiError

