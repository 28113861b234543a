package dev.welmerio.halo.ringproto

import kotlinx.serialization.Serializable

/**
 * A measurement the ring takes when its setting is switched on (`RingClient.readSetting` /
 * `writeSetting` with [id]); a reset switches them off and the add-ring MEASURE step switches
 * them on again. [label] is what the add-ring screens list. The code names it also
 * `MeasurementKind`, `RingMeasurement` and `LiveModeHolder`.
 * Only feature 2 (the heart-rate mode, 3 = live, 0..2 normal) is named by the code; the ids of the
 * others are this file's reading of the ring's setting table.
 */
@Serializable
enum class RingFeature(@JvmField val id: Int, @JvmField val label: String) {
    HEART_RATE(2, "Heart rate"),
    SKIN_TEMPERATURE(3, "Skin temperature"),
    BLOOD_OXYGEN(4, "Blood oxygen");

    companion object {
        /** What a finished MEASURE step needs switched on. */
        @JvmField
        val REQUIRED: Set<RingFeature> = entries.toSet()
    }
}
