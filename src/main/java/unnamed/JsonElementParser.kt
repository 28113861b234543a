/*
 * Reads one JSON element by peeking at the next token. Two token kinds read a plain value, and the
 * object and array kinds are read while a shared depth counter is raised.
 */
package unnamed

class JsonElementParser(
    private val parser: JsonTreeParser,
) {
    suspend operator fun invoke(scope: RecursionScope): Any? {
        val peekResult = parser.lexer.peekToken()
        return if (peekResult == 1.toByte()) {
            parser.readValue(true)
        } else if (peekResult == 0.toByte()) {
            parser.readValue(false)
        } else if (peekResult == 6.toByte()) {
            // Depth is raised before descending, so it counts the container being entered, and
            // reaching maxDepth aborts.
            if (++parser.depth >= parser.maxDepth) {
                throwNestingLimitExceeded(parser.maxDepth)
            }
            val result = parser.readObject(scope)
            // Restoring depth lets sibling containers be measured from the same level as this one.
            parser.depth--
            result
        } else if (peekResult == 8.toByte()) {
            if (++parser.depth >= parser.maxDepth) {
                throwNestingLimitExceeded(parser.maxDepth)
            }
            val result = parser.readArray()
            parser.depth--
            result
        } else {
            parser.lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
