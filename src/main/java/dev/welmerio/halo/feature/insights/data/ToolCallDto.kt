package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

/** One tool call: its name and whether it succeeded. */
@Serializable
data class ToolCallDto(val name: String = "", val ok: Boolean = true)
