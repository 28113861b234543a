package unnamed

/**
 * The one rating kept on the phone until Cove has it: the day (yyyy-MM-dd), the rating 1..5 and
 * the moment it was given. PendingRatingStore fills the fields one by one.
 */
data class PendingDay(
    @JvmField var day: String = "",
    @JvmField var rating: Int = 0,
    @JvmField var ratedAt: String = "",
)
