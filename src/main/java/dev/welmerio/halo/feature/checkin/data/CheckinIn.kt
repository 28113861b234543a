/*
 * Request body that submits a check-in rating with an optional rated_at string.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OptIn is required because EncodeDefault is experimental; ratedAt lacks it, so a default null is
 * omitted unless the Json instance encodes defaults.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CheckinIn(
    val rating: Int,
    @SerialName("rated_at") val ratedAt: String? = null,
    // Always sent, even when it holds the default value.
    @EncodeDefault val device: String = "halo-android",
)
