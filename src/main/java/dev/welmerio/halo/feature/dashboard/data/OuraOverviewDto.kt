/*
 * Decoded overview payload; when its keys are absent it yields no wearers and configured set to
 * true.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

@Serializable
data class OuraOverviewDto(
    val wearers: List<WearerDto> = emptyList(),
    val configured: Boolean = true,
)
