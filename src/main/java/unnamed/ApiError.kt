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
) : IllegalStateException(message ?: "Empty response")

