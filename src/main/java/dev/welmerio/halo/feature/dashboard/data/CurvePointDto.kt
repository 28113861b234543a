/*
 * Serializable pair of a timestamp string and a numeric value.
 */
package dev.welmerio.halo.feature.dashboard.data

import kotlinx.serialization.Serializable

@Serializable
data class CurvePointDto(val ts: String, val value: Double)
