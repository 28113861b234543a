package dev.welmerio.halo.feature.ring.sync

import kotlinx.serialization.Serializable

/**
 * Ergebnis eines Sync-Laufs.
 */
@Serializable
data class SyncReport(
    /** Ergebnis des Laufs. */
    val outcome: SyncOutcome,
    /** Serial-Nummer des angesprochenen Rings, soweit ermittelt. */
    val serial: String? = null,
    /** Anzahl gesendeter Events. */
    val eventsSent: Int = 0,
    /** Akkustand, soweit ermittelt. */
    val battery: Int? = null,
    /** Ob in diesem Lauf die Uhrzeit gesetzt wurde. */
    val clockSet: Boolean = false,
    /** Zeitpunkt des Laufs in Millisekunden. */
    val atMs: Long = 0,
)
