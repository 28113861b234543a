/*
 * Edit command that inserts text as the current composition: it replaces the existing composition
 * range if there is one, otherwise the selection, marks the inserted text as the new composition,
 * then places a collapsed cursor relative to the new text. equals, hashCode and toString use only
 * the text string and the cursor position.
 */
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
    public final TextSelection text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int i) {
        this.text = new TextSelection(str);
        this.newCursorPosition = i;
    }

    @Override
    public final void applyEdit(EditingBuffer buffer) {
        String str = this.text.text;
        int compositionStart = buffer.compositionStart;
        int cursor = -1;
        int position = this.newCursorPosition;
        // A compositionStart of -1 means there is no composition, so the branch below replaces the
        // selection range instead.
        if (compositionStart != -1) {
            buffer.replace(str, compositionStart, buffer.compositionEnd);
            // Empty text sets no new composition span.
            if (str.length() > 0) {
                buffer.setComposition(compositionStart, str.length() + compositionStart);
            }
            int selectionStart = buffer.selectionStart;
            // cursor starts at -1 and takes the caret offset only when the selection is collapsed
            // after the replacement.
            if (selectionStart == buffer.selectionEnd) {
                cursor = selectionStart;
            }
            int target = cursor + position;
            // A positive position counts from the caret, 1 meaning right at it; zero or negative
            // subtracts the text length. Example: caret 8 and text "abc" give 8 for position 1, 5
            // for position 0 and 3 for position -2.
            int length = position > 0 ? target - 1 : target - str.length();
            // Clamping keeps the cursor between 0 and the content length, so far-off positions
            // stop at either end.
            int clamped = Ranges.coerceIn(length, 0, buffer.content.length());
            buffer.setSelection(clamped, clamped);
            return;
        }
        int selectionStart = buffer.selectionStart;
        buffer.replace(str, selectionStart, buffer.selectionEnd);
        if (str.length() > 0) {
            buffer.setComposition(selectionStart, str.length() + selectionStart);
        }
        int newSelectionStart = buffer.selectionStart;
        if (newSelectionStart == buffer.selectionEnd) {
            cursor = newSelectionStart;
        }
        int target = cursor + position;
        if (position > 0) {
            target--;
        } else {
            target -= str.length();
        }
        int clamped = Ranges.coerceIn(target, 0, buffer.content.length());
        buffer.setSelection(clamped, clamped);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SetComposingTextCommand) && Intrinsics.areEqual(this.text.text, ((SetComposingTextCommand) obj).text.text) && this.newCursorPosition == ((SetComposingTextCommand) obj).newCursorPosition);
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}
