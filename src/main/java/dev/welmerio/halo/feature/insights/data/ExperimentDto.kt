/*
 * Describes one experiment result decoded from JSON, with snake_case keys mapped to camelCase
 * properties. Every field has a default, so absent keys still decode. The raw state string is
 * converted to an ExperimentState each time it is read.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentState

/**
 * Absent numeric results stay null and counts fall back to zero. The state defaults to
 * "not_built", which the mapper below turns into NotBuilt.
 */
@Serializable
data class ExperimentDto(
  val tag: String = "",
  val metric: String = "",
  val state: String = "not_built",
  val text: String = "",
  val unit: String = "",
  @SerialName("mean_with") val meanWith: Double? = null,
  @SerialName("mean_without") val meanWithout: Double? = null,
  val difference: Double? = null,
  val low: Double? = null,
  val high: Double? = null,
  val interval: Double? = null,
  @SerialName("n_with") val nWith: Int = 0,
  @SerialName("n_without") val nWithout: Int = 0,
  @SerialName("nights_needed") val nightsNeeded: Int = 0,
  @SerialName("through_day") val throughDay: String? = null,
  val sources: List<SourceDto> = emptyList(),
  val confidence: ConfidenceDto = ConfidenceDto(),
) {
  /** Maps the raw state string; anything unrecognised counts as not built. */
  val experimentState: ExperimentState
    get() = when (state) {
      "ready" -> ExperimentState.Ready
      "not_enough_nights" -> ExperimentState.NotEnoughNights
      else -> ExperimentState.NotBuilt
    }
}
