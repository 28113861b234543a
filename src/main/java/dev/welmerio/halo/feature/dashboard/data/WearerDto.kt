/*
 * Describes one wearer as decoded from JSON, mapping snake_case keys onto Kotlin properties.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId is required; any other missing key takes the default shown, such as status "active"
 * or null for the battery and timestamps.
 */
@Serializable
data class WearerDto(
    @SerialName("user_id") val userId: Int,
    val name: String = "",
    @SerialName("is_self") val isSelf: Boolean = false,
    val status: String = "active",
    @SerialName("last_synced_at") val lastSyncedAt: String? = null,
    @SerialName("ring_battery_percent") val ringBatteryPercent: Int? = null,
    @SerialName("summarized_at") val summarizedAt: String? = null,
)
