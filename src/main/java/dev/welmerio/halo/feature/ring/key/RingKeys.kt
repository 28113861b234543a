package dev.welmerio.halo.feature.ring.key

/**
 * The ring keys this phone holds: 16 bytes per ring, by serial (unnamed.RingKeyStore keeps them
 * as hex in the preferences `halo_ring_keys_v1`; unnamed.KeyRegistry is the same store).
 */
interface RingKeys {
    /** A fresh copy of the ring's key, or null when this phone holds none; the caller wipes it. */
    fun keyFor(serial: String): ByteArray?

    /** Where the key a ring was set up with came from (kept in Java as `RingKeys$Source`). */
    typealias Source = `RingKeys$Source`
}
