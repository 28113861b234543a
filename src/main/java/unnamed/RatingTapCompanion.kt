package unnamed

/** The companion of RatingTapReceiver; it holds nothing. */
class RatingTapCompanion
