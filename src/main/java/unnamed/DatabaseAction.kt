/*
 * Dispatches one captured string to a body chosen by kind. Semantics kinds write the text as a
 * description or text value and return Unit. Database kinds pass the text and a connection or
 * WorkDatabase to library members and return their result. PhoneSyncState kinds return a copy with
 * keysAwaitingCove or liveRestore changed. Kind 27 instead combines the text with an incoming
 * string, and any kind not listed falls back to setting the description.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.utils.StatusRunnable
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState

/** Shared body of several small lambdas: [kind] picks the body, [text] is the captured string. */
class DatabaseAction(@JvmField val kind: Byte) : Callable1 {
    @JvmField
    var text: String? = null

    override fun invoke(o: Any?): Any? {
        val text = this.text
        return when (kind.toInt()) {
            1 -> {
                (o as SemanticsReceiver).set(SemanticsKeys.textKey, text)
                Unit
            }
            2 -> DependencyDao_Impl.d(text, o as DbConnection)
            3 -> DependencyDao_Impl.e(text, o as DbConnection)
            4 -> DependencyDao_Impl.b(text, o as DbConnection)
            5 -> DependencyDao_Impl.a(text, o as DbConnection)
            10 -> {
                val receiver = o as SemanticsReceiver
                SemanticsSetters.setDescription(receiver, text)
                SemanticsSetters.setRole(receiver, 5)
                Unit
            }
            13 -> PreferenceDao_Impl.b(text, o as DbConnection)
            14 -> PreferenceDao_Impl.a(text, o as DbConnection)
            16 -> {
                val state = o as PhoneSyncState
                // New keys enter keysAwaitingCove with false, and kind 19 later sets them to true.
                state.copy(keysAwaitingCove = MapOps.plusEntry(state.keysAwaitingCove, KeyValue(text, false)))
            }
            17, 18 -> {
                val state = o as PhoneSyncState
                state.copy(keysAwaitingCove = MapOps.minusKey(state.keysAwaitingCove, text))
            }
            19 -> {
                val state = o as PhoneSyncState
                // Only keys that are already awaited get marked as done.
                if (state.keysAwaitingCove.containsKey(text)) {
                    state.copy(keysAwaitingCove = MapOps.plusEntry(state.keysAwaitingCove, KeyValue(text, true)))
                } else {
                    state
                }
            }
            20, 21, 22 -> {
                val state = o as PhoneSyncState
                // Kinds 20 to 22 all drop the key from liveRestore and leave keysAwaitingCove as
                // it was.
                state.copy(liveRestore = MapOps.minusKey(state.liveRestore, text))
            }
            25 -> StatusRunnable.d(text, o as WorkDatabase)
            26 -> StatusRunnable.a(text, o as WorkDatabase)
            27 -> {
                val s = o as String
                // text must be non-null for this kind, or the !! below throws.
                var joined = text
                // Blank pieces keep the longer value, other pieces are appended.
                if (TextChecks.isBlank(s)) {
                    // For example, text "ab" with a blank s of "   " gives "   " because 3 >= 2,
                    // while s "cd" gives "abcd".
                    if (s.length >= joined!!.length) {
                        joined = s
                    }
                } else {
                    joined = joined!! + s
                }
                joined
            }
            28 -> SystemIdInfoDao_Impl.c(text, o as DbConnection)
            else -> {
                SemanticsSetters.setDescription(o as SemanticsReceiver, text)
                Unit
            }
        }
    }
}
