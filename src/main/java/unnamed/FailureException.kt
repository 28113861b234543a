package unnamed

import java.io.IOException

/** Cove refused a call and said why: the HTTP status, its error code and message. */
class FailureException(
    val status: Int,
    val code: String,
    message: String,
) : IOException(message)
