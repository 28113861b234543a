package unnamed

/**
 * The tag change the screen can still undo: the tag [kind], its [label] ("Late caffeine") and the
 * value it had before ([previous], null when it was off).
 */
data class UndoState(val kind: String, val label: String, val previous: Int?)
