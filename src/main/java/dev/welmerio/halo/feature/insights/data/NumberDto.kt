/*
 * Holds one serializable numeric record: a value, its unit, and optional normal, low and high
 * figures.
 */
package dev.welmerio.halo.feature.insights.data

import kotlinx.serialization.Serializable

/**
 * Fields missing from input decode to the declared defaults: empty strings, false or null.
 */
@Serializable
data class NumberDto(
    val label: String = "",
    val metric: String? = null,
    val day: String? = null,
    val value: Double? = null,
    val unit: String = "",
    val normal: Double? = null,
    val low: Double? = null,
    val high: Double? = null,
    val nights: Int? = null,
    val origin: String? = null,
    val provisional: Boolean = false,
)
