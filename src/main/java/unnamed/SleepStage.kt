package unnamed

/**
 * A sleep stage of the night chart (its legend and lanes: Deep, Light, REM). The class is lost from
 * the tree; its callers name the entries Deep, Light and Rem and read [label].
 * Written with what the Sleep screen's files need so far (StageShare, the legend).
 */
enum class SleepStage(@JvmField val label: String) {
    Deep("Deep"),
    Light("Light"),
    Rem("REM"),
}
