package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One tag's night count and the total number of tracked nights. */
@Serializable
data class TagCountDto(
    val tag: String,
    @SerialName("nights_with") val nightsWith: Int = 0,
    @SerialName("nights_tracked") val nightsTracked: Int = 0,
)
