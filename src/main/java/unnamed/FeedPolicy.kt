package unnamed

/** The form the release feed's fields must have before the updater trusts them. */
object FeedPolicy {
    /** A SHA-256 digest written as 64 hexadecimal digits. */
    @JvmField
    val sha256Pattern = Regex("[0-9a-fA-F]{64}")
}
