package unnamed

/*
 * The haptic pattern types HapticEffects builds and VibrationPlayer plays (the player's file names
 * the pattern VibrationPattern and its step VibrationPrimitive: the same two types).
 */

/**
 * One step of a pattern: a VibrationEffect.Composition primitive ([primitiveId] is its PRIMITIVE_*
 * constant: 1 click, 2 thud, 4 quick rise, 5 slow rise, 6 quick fall, 7 tick, 8 low tick) played at
 * [scale] after [delay] ms.
 */
data class HapticStep(@JvmField val scale: Float, @JvmField val primitiveId: Int, @JvmField val delay: Int)

/**
 * A named pattern: its [primitives] in play order, and the VibrationEffect.EFFECT_* played where the
 * device lacks one of them. Equal patterns share VibrationPlayer's support answer.
 */
data class HapticPattern(@JvmField val predefinedEffect: Int, @JvmField val label: String, @JvmField val primitives: List<HapticStep>) {
    /** The same pattern with each step's scale multiplied by [intensity]. */
    fun withIntensity(intensity: Float): HapticPattern =
        copy(primitives = primitives.map { it.copy(scale = it.scale * intensity) })
}

/** VibrationPlayer's companion (its callers only name it). */
class VibrationCompanion

/** VibrationPlayer's lock: [j] holds the uptime of the last sync tick played, null before the first. */
class StateLock(@Suppress("UNUSED_PARAMETER") kind: Byte, @Suppress("UNUSED_PARAMETER") locked: Boolean) {
    @JvmField var j: Any? = null
}
