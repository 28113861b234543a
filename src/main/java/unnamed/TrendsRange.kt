package unnamed

/** A span of the trends endpoint; [key] is the `range` query value Cove takes. */
enum class TrendsRange(val key: String) {
    Week("7d"),
    Month("30d"),
    Quarter("90d"),
    Year("365d"),
}
