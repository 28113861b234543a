package unnamed

/** What AuthRepository.refreshSession came to. */
enum class RequestStatus {
    /** No session is stored, so nothing was sent. */
    NO_SESSION,

    /** The stored session now holds a new access token. */
    REFRESHED,

    /** Cove refused the refresh token (401/403 with an "auth." code), or sent no data. */
    REJECTED,

    /** The session was cleared or replaced while the refresh ran; its result was dropped. */
    SESSION_CHANGED,

    /** Network, server or storage trouble: the session stays, try again later. */
    TRANSIENT_FAILURE,
}
