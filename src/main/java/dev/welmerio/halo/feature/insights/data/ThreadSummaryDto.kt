/*
 * Summarizes one thread with a message count instead of messages; every field except id has a
 * default when absent from JSON.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadSummaryDto(
    val id: Int,
    val title: String = "",
    val messages: Int = 0,
    val pending: Boolean = false,
    @SerialName("updated_at") val updatedAt: String = "",
)
