/*
 * Holds one day's brief decoded by kotlinx.serialization; every field except day has a default, so
 * sparse payloads still decode. SerialName maps the snake_case keys, and briefState turns the raw
 * state string into a BriefState.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefDto(
    val day: String,
    val state: String = "not_built",
    val text: String = "",
    val suggestion: String = "",
    val facts: List<NumberDto> = emptyList(),
    val sources: List<SourceDto> = emptyList(),
    val confidence: ConfidenceDto = ConfidenceDto(),
    @SerialName("nights_have") val nightsHave: Int = 0,
    @SerialName("nights_needed") val nightsNeeded: Int = 0,
    @SerialName("generated_at") val generatedAt: String? = null,
    // Whether the night that `day` contains may still be open.
    @SerialName("night_open") val nightOpen: Boolean = false,
) {
    /**
     * Matching is exact and case-sensitive, so "Ready" or any unknown value, like the default
     * "not_built", yields BriefState.NotBuilt.
     */
    val briefState: BriefState get() = when (state) {
        "ready" -> BriefState.Ready
        "pending" -> BriefState.Pending
        "thin" -> BriefState.Thin
        "failed" -> BriefState.Failed
        "not_enough_nights" -> BriefState.NotEnoughNights
        "no_data" -> BriefState.NoData
        else -> BriefState.NotBuilt
    }
}
