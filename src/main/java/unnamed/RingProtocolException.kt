package unnamed

/** The ring answered, but not in the form the protocol needs (for example no summary frame). */
class RingProtocolException(message: String) : Exception(message)
