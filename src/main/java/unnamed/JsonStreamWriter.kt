/*
 * Serves two roles through one untyped target. As a writer it appends numbers, raw text,
 * characters and quoted JSON strings to a JsonCharBuffer. As a scroll connection it forwards
 * scroll and fling amounts to a ScrollLogic. The active flag gates only the scroll methods, and
 * disable clears it so they report nothing.
 */
package unnamed

public class JsonStreamWriter : ScrollConnection {
    @JvmField
    var target: Any? = null

    @JvmField
    var active: Boolean = false

    constructor(target: JsonCharBuffer) {
        this.target = target
        active = true
    }

    constructor(target: ScrollOwner, active: Int) {
        this.target = target
        this.active = active != 0
    }

    /**
     * Leaves target null and active false, so the scroll methods report nothing until a target is
     * given.
     */
    constructor()

    fun writeByte(byte: Byte) {
        (target as JsonCharBuffer).append(byte.toLong().toString())
    }

    fun writeShort(short: Short) {
        (target as JsonCharBuffer).append(short.toLong().toString())
    }

    fun writeInt(int: Int) {
        (target as JsonCharBuffer).append(int.toLong().toString())
    }

    fun writeLong(long: Long) {
        (target as JsonCharBuffer).append(long.toString())
    }

    fun writeRaw(raw: String) {
        (target as JsonCharBuffer).append(raw)
    }

    /** Writes [s] in double quotes, escaping the characters that JSON requires. */
    fun writeString(s: String) {
        val buffer = target as JsonCharBuffer
        // Reserves room for the unescaped text plus both quotes, then copies s in right after the
        // opening quote and only scans it.
        buffer.ensureCapacity(buffer.size, s.length + 2)
        val chars = buffer.array as CharArray
        val start = buffer.size
        val first = start + 1
        chars[start] = '"'
        val length = s.length
        s.toCharArray(chars, first, 0, length)
        val end = length + first
        var pos = first
        while (pos < end) {
            val c = chars[pos]
            if (c > '\u001f' && c != '"' && c != '\\') {
                pos++
                continue
            }
            // from the first character that needs escaping, rewrite the rest one by one
            val remaining = s.length
            // Index pos - first is where in s the first character to escape sits, so characters
            // already copied before it stay in place and output overwrites the copy from there on;
            // for a"b rewriting starts at index 1.
            for (index in pos - first until remaining) {
                // Each step reserves two chars at pos, and buffer.array is re-read after every
                // reservation rather than using the local chars.
                buffer.ensureCapacity(pos, 2)
                val ch = s[index]
                // A marker of 0 keeps the character, 1 writes the whole replacement from
                // escapeStrings, and any other marker writes a backslash followed by the marker as
                // a character; codes past the table are copied unchanged.
                val markers = JsonEscapes.escapeMarkers
                if (ch.code < markers.size) {
                    val marker = markers[ch.code]
                    if (marker.toInt() != 0) {
                        if (marker.toInt() == 1) {
                            val escaped = JsonEscapes.escapeStrings[ch.code]!!
                            buffer.ensureCapacity(pos, escaped.length)
                            escaped.toCharArray(buffer.array as CharArray, pos, 0, escaped.length)
                            pos = escaped.length + pos
                            buffer.size = pos
                            continue
                        }
                        val escapedChars = buffer.array as CharArray
                        escapedChars[pos] = '\\'
                        escapedChars[pos + 1] = marker.toInt().toChar()
                        pos += 2
                        buffer.size = pos
                        continue
                    }
                    (buffer.array as CharArray)[pos] = ch
                    pos++
                } else {
                    (buffer.array as CharArray)[pos] = ch
                    pos++
                }
            }
            buffer.ensureCapacity(pos, 1)
            (buffer.array as CharArray)[pos] = '"'
            buffer.size = pos + 1
            return
        }
        // With nothing to escape the copy stays as it is and only the closing quote is added.
        chars[end] = '"'
        buffer.size = end + 1
    }

    override suspend fun readSuspending(offset: Long, length: Long): FlingVelocity {
        var left = 0L
        if (active) {
            val logic = target as ScrollLogic
            // While a fling is already running nothing is used, so the whole length is reported
            // back.
            if (!logic.isFlinging) {
                left = logic.fling(length).packed
            }
            // report the part that the fling did not use
            left = FlingVelocity.subtract(length, left)
        }
        return FlingVelocity.box(left)
    }

    override fun readLong(committed: Int, offset: Long, length: Long): Long {
        if (active) {
            val logic = target as ScrollLogic
            if (logic.scrollState.isLocked()) {
                return 0L
            }
            // The amount is reduced to one axis and reversed before the scroll state consumes it,
            // then the consumed part is reversed back and turned into an offset; a locked scroll
            // state consumes nothing.
            return logic.toOffset(logic.reverse(logic.scrollState.consume(logic.reverse(logic.singleAxis(length)))))
        }
        return 0L
    }

    fun writeChar(char: Char) {
        val buffer = target as JsonCharBuffer
        buffer.ensureCapacity(buffer.size, 1)
        (buffer.array as CharArray)[buffer.size++] = char
    }

    fun reset() {
    }

    fun disable() {
        active = false
    }

    fun flush() {
    }
}
