package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A question together with its answer, status, referenced numbers, sources,
 * confidence and tool calls. Status defaults to "pending"; "failed" marks a
 * question whose answer failed.
 */
@Serializable
data class MessageDto(
    val id: Int,
    val question: String = "",
    val status: String = "pending",
    val answer: String = "",
    val numbers: List<NumberDto> = emptyList(),
    val sources: List<SourceDto> = emptyList(),
    val confidence: ConfidenceDto? = null,
    @SerialName("tool_calls") val toolCalls: List<ToolCallDto> = emptyList(),
    val error: String = "",
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("answered_at") val answeredAt: String? = null,
) {
    /**
     * Exact, case-sensitive match, so any status other than "failed" or "pending" leaves both
     * flags false.
     */
    val isFailed: Boolean get() = status == "failed"
    /**
     * True for a message decoded without a status field, since status defaults to "pending".
     */
    val isPending: Boolean get() = status == "pending"
}
