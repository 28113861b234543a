package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A source reference. [kind] names the variant; the optional fields
 * carry whatever detail that variant needs.
 */
@Serializable
data class SourceDto(
    val kind: String = "",
    val day: String? = null,
    @SerialName("from_day") val fromDay: String? = null,
    @SerialName("to_day") val toDay: String? = null,
    val metric: String? = null,
    val tag: String? = null,
    val origin: String? = null,
    val label: String = "",
)
