package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadDto(
    val id: Int,
    val title: String = "",
    val messages: List<MessageDto> = emptyList(),
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
) {
    /**
     * Whether any question still waits for its answer (a follow-up's is the last message); an
     * empty list gives false.
     */
    val hasPending: Boolean get() = messages.any { it.isPending }
}
