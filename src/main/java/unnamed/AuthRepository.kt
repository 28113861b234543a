/*
 * Refreshes, stores and clears an auth session held in SessionStore, calling AuthApi for token
 * refresh and Google sign-in. One lock guards every read-then-write of the store together with
 * sessionVersion, while the network calls themselves run outside it. sessionVersion rises after
 * each successful clear and each sign-in save. A refresh captures the version with the session
 * before its call, and afterwards, under the lock again, writes only if the version is unchanged.
 * refreshSession and clearRejectedSession turn failures into RequestStatus values or log lines,
 * whereas signInWithGoogle throws.
 */
package unnamed

import android.util.Log

import dev.welmerio.halo.core.auth.AuthApi
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.RefreshIn

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps the stored session usable. The refresh call runs outside the lock; afterwards the
 * session is re-checked so a refresh never overwrites a session that changed meanwhile.
 */
class AuthRepository(
    private val authApi: AuthApi,
    val sessionStore: SessionStore,
    private val clientId: () -> String,
    private val serverClientId: () -> String,
    private val dispatcher: CoroutineDispatcher,
    private val clock: () -> Long,
) {
    private val lock = Any()

    // Bumped whenever the session is cleared, so refreshes started before can tell.
    private var sessionVersion = 0L

    /**
     * Returns NO_SESSION with no network call when nothing is stored; otherwise it yields
     * REFRESHED, REJECTED, SESSION_CHANGED or TRANSIENT_FAILURE as the branches below decide.
     */
    suspend fun refreshSession(): RequestStatus {
        // The session and the version are read together under the lock, so a clear cannot land
        // between the two reads.
        val (current, startedVersion) = synchronized(lock) {
            val session = sessionStore.getSession() ?: return RequestStatus.NO_SESSION
            session to sessionVersion
        }
        val result = try {
            Result.success(authApi.refresh(RefreshIn(current.refreshToken)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.fold(
            onSuccess = { envelope ->
                val body = envelope.data
                if (body == null) {
                    // An envelope without data counts as a refusal, not as a transient error.
                    RequestStatus.REJECTED
                } else synchronized(lock) {
                    val currentAfterRefresh = sessionStore.getSession()
                    when {
                        // A clear or sign-in happened during the call, so the new token is dropped
                        // even if the stored entry happens to look the same.
                        sessionVersion != startedVersion -> RequestStatus.SESSION_CHANGED
                        // An unchanged entry gets the new access token while the old refresh token
                        // is kept; expiresAt is the clock plus expiresIn, so a clock of 1000 and
                        // expiresIn of 3600 give 4600.
                        currentAfterRefresh == current -> {
                            val saved = try {
                                Result.success(
                                    sessionStore.saveSession(
                                        CacheEntry(
                                            accessToken = body.accessToken,
                                            refreshToken = current.refreshToken,
                                            expiresAt = clock() + body.expiresIn,
                                        ),
                                    ),
                                )
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                Result.failure(e)
                            }
                            // A failed write is reported as transient, and the refreshed token is
                            // discarded.
                            saved.fold(
                                onSuccess = { RequestStatus.REFRESHED },
                                onFailure = {
                                    Log.w("AuthRepository", "refresh persistence failed: ${it.message}")
                                    RequestStatus.TRANSIENT_FAILURE
                                },
                            )
                        }

                        // The entry changed but kept the same refresh token, so the session is
                        // treated as refreshed and nothing is written.
                        currentAfterRefresh?.refreshToken == current.refreshToken -> RequestStatus.REFRESHED

                        else -> RequestStatus.SESSION_CHANGED
                    }
                }
            },
            onFailure = { error ->
                // Only auth error codes from the server count as a rejected session.
                if (error is ApiFailure && error.code() in Auth_ERROR_CODES) {
                    // The error body is read only for a 401 or 403, and a failed read makes the
                    // outcome transient.
                    val errorBody = try {
                        error.response()?.errorBody()?.string()
                    } catch (e: IOException) {
                        return RequestStatus.TRANSIENT_FAILURE
                    }
                    val parsed = ErrorCodes.parse(errorBody)
                    // Both conditions are needed: a 401 whose body parses to a code not starting
                    // with auth., or to nothing, stays TRANSIENT_FAILURE.
                    if (parsed != null && parsed.code.startsWith("auth.")) {
                        return RequestStatus.REJECTED
                    }
                }
                RequestStatus.TRANSIENT_FAILURE
            },
        )
    }

    /** Google sign-in: posts the ID token and stores the session the server returns. */
    suspend fun signInWithGoogle(idToken: String) {
        val envelope = try {
            // clientId and serverClientId are read fresh on each call through their lambdas.
            authApi.googleSignIn(GoogleSignInIn(idToken, clientId(), serverClientId()))
        } catch (failure: ApiFailure) {
            // When the body parses, the failure becomes a FailureException with the status, the
            // parsed code and the message, which falls back to the code; otherwise the original
            // failure is rethrown, including when reading the body fails.
            val errorBody = try {
                failure.response()?.errorBody()?.string()
            } catch (e: IOException) {
                throw failure
            }
            val parsed = ErrorCodes.parse(errorBody)
            throw if (parsed != null) {
                FailureException(failure.code(), parsed.code, parsed.message ?: parsed.code)
            } else {
                failure
            }
        }
        // A response with no data becomes an IOException carrying the envelope's error message.
        val data = envelope.data
            ?: throw IOException(envelope.error?.message ?: "Cove returned no session")
        // The store write runs on the injected dispatcher.
        withContext(dispatcher) {
            // Saved under the lock with a new version, as a clear is: a refresh that started on
            // the old session then can't write over this one.
            synchronized(lock) {
                sessionStore.saveSession(data.toSession(clock()))
                sessionVersion++
            }
        }
    }

    /**
     * Clears only while the stored access token still matches the rejected one, so a session
     * replaced in the meantime survives a late rejection; an empty store also returns early.
     */
    fun clearRejectedSession(accessToken: String) {
        synchronized(lock) {
            val current = sessionStore.getSession()
            if (current?.accessToken != accessToken) return
            val result = try {
                Result.success(sessionStore.clearSession())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The version rises only after a successful clear; a failed clear is logged and leaves
            // the version as it was.
            result.onSuccess { sessionVersion++ }
                .onFailure { Log.w("AuthRepository", "rejected-session clear failed: ${it.message}") }
        }
    }

    companion object {
        /**
         * HTTP statuses whose error body is checked for an auth. code.
         */
        private val Auth_ERROR_CODES = setOf(401, 403)
    }
}
