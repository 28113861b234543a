/*
 * Turns a stream of table version arrays into sets of changed table names for a downstream
 * collector. The last seen array is kept in observer.element. The first array triggers an emission
 * of every name only when initialized is set, and later arrays are compared position by position.
 * Versions are stored only after any emission completes, and the frame keeps this object and the
 * array across a suspension so the resumed call can store them.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Compares incoming table versions with the last seen ones and passes the names
 * of the changed tables to [collector].
 */
class ChangedTablesCollector : ValueCollector {
    /** Holds the versions seen last; empty until the first emission. */
    lateinit var observer: ValueRef

    @JvmField
    var initialized = false

    lateinit var collector: ValueCollector

    lateinit var tableNames: Array<String>

    /** Position of each entry of [tableNames] within the versions array. */
    lateinit var tableIndices: IntArray

    fun onVersions(versions: IntArray, continuation: SuspendContinuation): Any? {
        var owner = this
        var latest = versions
        val tableNames = this.tableNames
        val collector = this.collector
        // A resumed frame carries the sign bit in its label.
        val frame: TableEmitFrame =
            if (continuation is TableEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                TableEmitFrame(this, continuation)
            }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            ResultSupport.throwOnFailure(result)
            val observer = this.observer
            if (observer.element == null) {
                // First versions: report every table if requested.
                if (initialized) {
                    val names = ArrayConversions.toSet(tableNames)
                    frame.owner = this
                    frame.versions = versions
                    frame.label = 1
                    if (collector.emit(names, frame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else {
                // For example, names [a, b], indices [0, 3], previous [5, 0, 0, 7] and versions
                // [5, 1, 0, 8] yield only b, since index 0 matches and index 3 differs.
                val indices = tableIndices
                val changedTables = ArrayList<String>()
                var position = 0
                for (tableName in tableNames) {
                    val next = position + 1
                    val previous = observer.element
                    if (previous == null) {
                        Failures.illegalState("Required value was null.")
                        return null
                    }
                    // tableIndices needs an entry for each table name, and each entry must lie
                    // within both arrays, or this lookup throws.
                    val tableIndex = indices[position]
                    if ((previous as IntArray)[tableIndex] != versions[tableIndex]) {
                        changedTables.add(tableName)
                    }
                    position = next
                }
                // Nothing is emitted when no table changed, but the new versions are still stored
                // below.
                if (changedTables.isNotEmpty()) {
                    val names = CollectionConversions.toSet(changedTables)
                    frame.owner = this
                    frame.versions = versions
                    frame.label = 2
                    if (collector.emit(names, frame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
        } else {
            if (label != 1 && label != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // The resumed call takes the array and owner saved before the emission rather than its
            // own arguments.
            latest = frame.versions
            owner = frame.owner
            ResultSupport.throwOnFailure(result)
        }
        // Runs on each completed path, so the next call compares against this array.
        owner.observer.element = latest
        return Unit
    }

    override fun emit(value: Any?, continuation: SuspendContinuation): Any? =
        onVersions(value as IntArray, continuation)
}
