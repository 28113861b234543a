/*
 * Applies one of several updates to its input, picked by kind, using the argument and index that
 * the caller sets on the fields before invoke.
 */
package unnamed

import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState

class StateUpdateLambda(
    private val kind: Byte,
) : Function1<Any?, Any?> {
    /**
     * Cast according to kind: a String for kinds 0 to 4, and a Collection otherwise.
     */
    var argument: Any? = null
    var index: Int = 0

    override fun invoke(input: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val source = input as PhoneSyncState
            // Adds argument mapped to index, replacing any earlier entry for that key.
            source.copy(liveRestore = source.liveRestore + (argument as String to index))
        }
        1 -> SystemIdInfoDao_Impl.a(argument as String, index, input as DbConnection)
        2 -> SystemIdInfoDao_Impl.b(argument as String, index, input as DbConnection)
        3 -> WorkSpecDao_Impl.z(argument as String, index, input as DbConnection)
        4 -> WorkSpecDao_Impl.B(argument as String, index, input as DbConnection)
        else -> (input as MutableList<Any?>).addAll(index, argument as Collection<Any?>)
    }
}
