/*
 * Carries one serializable metric reading with its normal, delta and z values; absent fields
 * decode to empty strings or null.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

@Serializable
data class MovedDto(
    val metric: String = "",
    val value: Double? = null,
    val normal: Double? = null,
    val delta: Double? = null,
    val z: Double? = null,
    val unit: String = "",
    val origin: String? = null,
)
