/*
 * Hands the owner's selected text to its callback as a clip entry; with requestCopy set, the text
 * is read before the selection collapses, so the entry still holds it.
 */
package unnamed

class ClipboardCopyContinuation(private val owner: ClipboardOwner, private val requestCopy: Boolean) {
  suspend fun run() {
    val annotatedString = if (!owner.current().selection.isEmpty) {
      val selectedText = owner.current().toTextSelection()
      if (requestCopy) {
        // Collapse the selection to its end.
        val cursor = owner.current().selection.end
        owner.onValueChange(ClipboardOwner.createValue(owner.current().text, packRange(cursor, cursor)))
        owner.setMode(FieldMode.None)
      }
      selectedText
    } else {
      null
    }
    // Nothing is sent when the selection was empty or the callback is null.
    annotatedString?.let {
      owner.callback?.setEntry(it.toClipEntry())
    }
  }
}
