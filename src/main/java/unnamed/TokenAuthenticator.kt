package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 from the configured host: refreshes the session once and retries the request
 * with the new token. Requests it did not sign (no SessionTag: the caller set its own header, or
 * there was no session) and a second 401 for the retried request are left as they are.
 */
class TokenAuthenticator : Authenticator {
    lateinit var tokenStore: TokenStore
    lateinit var authRepository: AuthRepository
    lateinit var config: UpdaterConfig

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (!config.appliesTo(request.url)) return null
        // Retry once: the answer to a retried request has the first 401 as its prior response.
        if (response.priorResponse != null) return null
        val sentWith = request.tag(SessionTag::class.java)?.value ?: return null
        val current = tokenStore.session ?: return null
        // Another call refreshed (or a sign-in replaced the session) since this one was sent.
        if (current.sessionId != sentWith) return signed(request, current)
        return when (runBlocking { authRepository.refreshSession() }) {
            RequestStatus.REFRESHED, RequestStatus.SESSION_CHANGED ->
                tokenStore.session?.takeIf { it.sessionId != sentWith }?.let { signed(request, it) }
            RequestStatus.REJECTED -> {
                authRepository.clearRejectedSession(current.accessToken)
                null
            }
            RequestStatus.NO_SESSION, RequestStatus.TRANSIENT_FAILURE -> null
        }
    }

    private fun signed(request: Request, session: CacheEntry): Request =
        request.newBuilder()
            .header("Authorization", "Bearer " + session.accessToken)
            .tag(SessionTag::class.java, SessionTag().apply { value = session.sessionId })
            .build()
}
