/*
 * Holds illness insight data decoded from serialized fields, with defaults for every absent one,
 * and maps its raw state string onto IllnessState.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.IllnessState

@Serializable
data class IllnessDto(
    val state: String = "not_built",
    val current: IllnessFlagDto? = null,
    val history: List<IllnessFlagDto> = emptyList(),
    val confidence: ConfidenceDto = ConfidenceDto(),
    @SerialName("nights_have") val nightsHave: Int = 0,
    @SerialName("nights_needed") val nightsNeeded: Int = 0,
) {
    /**
     * Any unrecognised state string, including the default "not_built", falls through to NotBuilt
     * instead of failing.
     */
    val illnessState: IllnessState
        get() = when (state) {
            "flagged" -> IllnessState.Flagged
            "not_enough_nights" -> IllnessState.NotEnoughNights
            "clear" -> IllnessState.Clear
            else -> IllnessState.NotBuilt
        }
}
