package dev.welmerio.halo.core

import kotlinx.serialization.Serializable

/**
 * Cove's reply wrapper: data on success, error on failure; ok says which the server meant.
 */
@Serializable
data class Envelope<T>(
    val ok: Boolean = false,
    val data: T? = null,
    val error: ApiError? = null,
)

/** The error of an envelope: a dotted code such as "auth.expired" and a readable message. */
@Serializable
data class ApiError(
    val code: String? = null,
    val message: String? = null,
)

/**
 * The data of a reply. Data wins even when an error is also present; without data the error's
 * message is thrown, or "Empty response" (the Kotlin face of UiHelpersKt.getDataOrThrow), as an
 * unnamed.ApiError that carries the error's code, so callers can tell one code from another.
 */
fun <T> Envelope<T>.getDataOrThrow(): T =
    data ?: throw unnamed.ApiError(error?.code, null, error?.message)
