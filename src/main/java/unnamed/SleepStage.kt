package unnamed

/**
 * A sleep stage of the night chart (its legend and lanes: Deep, Light, REM, Awake). The class is
 * lost from the tree; its callers name the entries Deep, Light and Rem, read [label], and lay the
 * timeline's lanes out in [ordered] (four lanes, awake on top).
 */
enum class SleepStage(@JvmField val label: String) {
    Deep("Deep"),
    Light("Light"),
    Rem("REM"),
    Awake("Awake"),
    ;

    companion object {
        /** The timeline's lanes from the top. */
        @JvmField
        val ordered: List<SleepStage> = listOf(Awake, Rem, Light, Deep)

        /** [ordered] under the name the night chart reads it by. */
        @JvmField
        val j: List<SleepStage> = ordered

        /** Cove's hypnogram codes: 1 deep, 2 light, 3 REM, 4 awake; others are no stage. */
        @JvmStatic
        fun fromCode(code: Int): SleepStage? = when (code) {
            1 -> Deep
            2 -> Light
            3 -> Rem
            4 -> Awake
            else -> null
        }
    }
}
