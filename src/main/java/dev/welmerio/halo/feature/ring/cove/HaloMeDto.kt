package dev.welmerio.halo.feature.ring.cove

import kotlinx.serialization.Serializable

/** The Halo Ring(s) known for this caller. */
@Serializable
data class HaloMeDto(val rings: List<HaloRingDto> = emptyList())
