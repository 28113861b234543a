package unnamed

import java.io.IOException

/** A stored record that can't be read back as written (TokenStore counts it as corrupt). */
class RecordFormatException(message: String, cause: Throwable?) : IOException(message, cause)
