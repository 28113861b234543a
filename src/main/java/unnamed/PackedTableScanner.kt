/*
 * Walks a packed table's metadata words, each holding eight one-byte slots, and yields each
 * element whose slot byte is below 128. Before each yield it writes that element's index into the
 * target cursor.
 */
package unnamed

private class PackedTableScanner(
    private val source: PackedTable,
    private val target: ScanCursor,
) {
    suspend fun scan(s: YieldScope) {
        val metadata = source.backing.metadata
        // There is one more word in use than lastIndex, so a metadata array of size 1 or less
        // gives a negative value and nothing is scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return
        }
        val cursor = target
        var wordIndex = 0
        while (true) {
            var word = metadata[wordIndex]
            // Skip words in which every slot is empty or deleted
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                // The last word may hold fewer than eight slots
                val slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    if ((word and 0xffL) < 128) {
                        // Eight slots per word, so slot 3 of word 2 maps to element 19.
                        val index = (wordIndex shl 3) + slot
                        cursor.index = index
                        s.yieldValue(source.backing.elements[index])
                    }
                    word = word shr 8
                }
                // Only the last word has fewer than eight slots, so finishing it ends the scan.
                if (slotCount != 8) {
                    return
                }
            }
            // Also ends the scan when the last word was skipped by the filter above.
            if (wordIndex == lastIndex) {
                return
            }
            ++wordIndex
        }
    }
}
