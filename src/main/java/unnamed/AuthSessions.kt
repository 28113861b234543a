package unnamed

import dev.welmerio.halo.core.auth.GoogleSignInOut

/** The session a Google sign-in hands out; expiresIn counts from [now], in the clock's units. */
fun GoogleSignInOut.toSession(now: Long): CacheEntry = CacheEntry(now + expiresIn, accessToken, refreshToken)
