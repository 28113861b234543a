/*
 * Serializable wrapper holding day entries; a missing days field decodes as an empty list.
 */
package dev.welmerio.halo.feature.checkin.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckinsDto(val days: List<DayDto> = emptyList())
