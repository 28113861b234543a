package unnamed

/** What the illness early-warning check says of the recent nights. */
enum class IllnessState { Flagged, NotEnoughNights, Clear, NotBuilt }
