package dev.welmerio.halo.ringproto

import kotlinx.serialization.Serializable

/**
 * Which ring generation a setup brings online; its name is the model sent to Cove when the ring
 * is registered (`POST api/halo/rings`), its label is what the add-ring screens show.
 * Only the Ring 4's reset steps are known to the app; every other ring is OTHER.
 */
@Serializable
enum class RingGeneration(@JvmField val label: String) {
    RING_4("Ring 4"),
    OTHER("another ring"),
}
