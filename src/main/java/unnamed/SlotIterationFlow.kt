/*
 * Walks a hash table's packed control words group by group and emits an entry for each full slot.
 * Kind 0 emits a key/value SlotEntry, 1 emits keys, 2 emits set elements, and any other kind emits
 * values.
 */
package unnamed

class SlotIterationFlow(
    private val source: Any,
    private val kind: Byte,
) {
    suspend fun invokeSuspend(collector: FlowCollectorLike) {
        val metadata: LongArray
        // null when key/value entries are emitted; those are read from the table at each step
        val slots: Array<Any?>?
        when (kind.toInt()) {
            0 -> {
                metadata = (source as TableView).table.metadata
                slots = null
            }
            1 -> {
                val table = (source as TableView).table
                slots = table.keys
                metadata = table.metadata
            }
            2 -> {
                val set = (source as SetView).set
                slots = set.elements
                metadata = set.metadata
            }
            else -> {
                val table = (source as ValuesView).backing as SwissTable
                slots = table.values
                metadata = table.metadata
            }
        }

        // With metadata of size 3, lastGroup is 1: group 0 scans 8 slots and group 1 scans 7.
        // Sizes below 2 emit nothing.
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) return  // empty
        var group = 0
        while (true) {
            var bits = metadata[group]
            // skip groups whose slots are all empty or deleted
            if (((bits.inv() shl 7) and bits and -9187201950435737472L) != -9187201950435737472L) {
                // This is 8 while group is below lastGroup, because the inverted difference has a
                // clear sign bit, and 7 on lastGroup.
                val bitsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                for (bitIndex in 0 until bitsInGroup) {
                    // a control byte below 0x80 marks a full slot
                    if ((bits and 0xFFL) < 128L) {
                        // There are eight slots per group, so bit 2 of group 1 is slot 10.
                        val slot = (group shl 3) + bitIndex
                        collector.emit(
                            if (slots != null) slots[slot]
                            else (source as TableView).table.let { SlotEntry(it, slot, it.keys[slot]) }
                        )
                    }
                    // Shifts the next slot's control byte into the low byte.
                    bits = bits shr 8
                }
                if (bitsInGroup != 8) return
            }
            if (group == lastGroup) return
            group++
        }
    }
}
