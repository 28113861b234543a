/*
 * Serializable experiment state with tag counts and metric names.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

/**
 * An absent state decodes as not_built.
 */
@Serializable
data class ExperimentsDto(
    val state: String = "not_built",
    val tags: List<TagCountDto> = emptyList(),
    val metrics: List<String> = emptyList(),
)
