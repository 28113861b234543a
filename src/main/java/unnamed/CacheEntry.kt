package unnamed

import java.security.MessageDigest

/**
 * The signed-in Cove session as TokenStore keeps it (expiry first, then the two tokens). Only the
 * members the dashboard cache needs are written here; DnsLookupCall's CacheEntry is another thing.
 */
data class CacheEntry(
    @JvmField val expiresAt: Long,
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String,
) {
    /**
     * The key the dashboard cache files are written under: stable across access-token refreshes
     * (the refresh token stays), and a hash, so no token lands in a cache file.
     */
    val authOwner: String
        get() = MessageDigest.getInstance("SHA-256").digest(refreshToken.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * Names this access token on the requests that carry it (AuthInterceptor's SessionTag), so
     * TokenAuthenticator can tell whether a 401 came back for the token that is still stored. A
     * hash, so the tag holds no token. (The same session is AuthSession and Session to callers.)
     */
    @JvmField
    val sessionId: String = MessageDigest.getInstance("SHA-256").digest(accessToken.toByteArray())
        .take(12).joinToString("") { "%02x".format(it) }
}
