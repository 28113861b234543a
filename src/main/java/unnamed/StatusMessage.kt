package unnamed

/**
 * A failure as the insights screens show it: the text, and whether Cove could not be reached at
 * all (the screens then say they keep trying instead of showing the text).
 */
data class StatusMessage(
    @JvmField val text: String,
    @JvmField val unreachable: Boolean,
)
