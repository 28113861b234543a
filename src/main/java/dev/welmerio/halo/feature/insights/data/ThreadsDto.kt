/*
 * Wraps thread summaries for decoding; a missing threads key gives an empty list.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

@Serializable
data class ThreadsDto(
    val threads: List<ThreadSummaryDto> = emptyList(),
)
