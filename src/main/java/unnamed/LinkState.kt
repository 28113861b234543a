package unnamed

/** How a live link ([RingLive]) ended, or that it is closed. */
enum class LinkState { CLOSED, NO_RING, NOT_FOUND, RING_BUSY, LINK_LOST, LIVE_REFUSED, NO_READINGS, TIME_CAP }
