/*
 * A single function object whose integer kind chooses what to do with its argument, using items,
 * which must be assigned first because it is lateinit. Kinds 0, 2 and 3 place every item at 0,0
 * through place, placeRelative or placeWithLayer. Kind 1 returns a copied PhoneSyncState in which
 * the item keys are dropped from cursors and ownReportAt, and their epochs are merged in. Any
 * other kind sets a description giving the item count.
 */
package unnamed

import androidx.compose.ui.layout.Placeable as SizedLayout
import androidx.compose.ui.layout.Placeable.PlacementScope as LayoutPlacer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState

class RingUpdateEvent(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = o as LayoutPlacer
                items.forEach { with(scope) { (it as SizedLayout).place(0, 0) } }
                return Unit
            }
            1 -> {
                val state = o as PhoneSyncState
                val epochs = state.epochs
                // Sized so that a 0.75 load factor does not trigger a resize: 30 items give
                // 30*4/3+1 = 41, and 5 items give 7, which is raised to 16.
                val capacity = (items.size.toLong() * 4L / 3L + 1L).coerceAtLeast(16L).toInt()
                val map = LinkedHashMap<String, Long>(capacity)
                items.forEach {
                    val entry = it as EpochEntry
                    // For a duplicate key, the later entry wins, and map's values override
                    // existing epochs in epochs + map.
                    map[entry.key] = entry.epoch
                }
                return state.copy(
                    cursors = state.cursors.minus(items.map { (it as EpochEntry).key }.toSet()),
                    ownReportAt = state.ownReportAt.minus(items.map { (it as EpochEntry).key }.toSet()),
                    epochs = epochs + map,
                )
            }
            2 -> {
                val scope = o as LayoutPlacer
                items.forEach { with(scope) { (it as SizedLayout).placeRelative(0, 0) } }
                return Unit
            }
            3 -> {
                val scope = o as LayoutPlacer
                items.forEach { with(scope) { (it as SizedLayout).placeWithLayer(0, 0) } }
                return Unit
            }
            else -> {
                val receiver = o as SemanticsReceiver
                Semantics.setDescription(receiver, "Trend chart, ${items.size} points. Drag to read a day.")
                return Unit
            }
        }
    }

    lateinit var items: ArrayList<Any?>
}
