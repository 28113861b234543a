package unnamed

/** AuthRepository's name for the session store: it is TokenStore. */
typealias SessionStore = TokenStore
