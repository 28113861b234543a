/*
 * Serializable bundle of owner, wearer and dashboard data, stamped with a save time in
 * milliseconds.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

@Serializable
data class DashboardSnapshot(
    val owner: String,
    val wearer: WearerDto,
    val dashboard: DashboardDto,
    val savedAtMs: Long,
)
