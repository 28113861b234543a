package unnamed

/** The companion of PendingRatingStore; it holds nothing. */
class PendingRatingStoreCompanion
