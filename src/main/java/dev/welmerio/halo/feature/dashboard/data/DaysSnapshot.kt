package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

/**
 * Snapshot payload: the owner and its list of days.
 */
@Serializable
data class DaysSnapshot(
    val owner: String,
    val days: List<DayDto>,
)
