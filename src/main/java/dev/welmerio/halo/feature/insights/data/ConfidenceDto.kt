/*
 * Serializable confidence level and line; absent keys default to level none.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

@Serializable
data class ConfidenceDto(val level: String = "none", val line: String = "")
