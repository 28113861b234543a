package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

/**
 * Hypnogram point: a timestamp carried as a string (`ts`) and a sleep
 * stage integer.
 */
@Serializable
data class HypnogramPointDto(
    val ts: String,
    val stage: Int,
)
