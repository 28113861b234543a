/*
 * Works out which end of a word a text selection handle should snap to during a word-wise drag.
 * The word around offset comes from wordBoundary. Each end of that word is pulled back onto the
 * line whose index lineState holds. The range at the chosen end is then returned through
 * textState.rangeAt. invoke reads all four object fields, so they must be set before it runs.
 */
package unnamed;

public final class CursorOffsetLambda implements wy0 {
    public SelectionHolder textState;
    public int lastOffset;
    public ValueState lineState;
    public SelectionContext selection;
    public int offset;

    @Override
    public final Object invoke() {
        SelectionHolder textState = this.textState;
        TextLayoutData source = (TextLayoutData) textState.textSource;
        int offset = this.offset;
        int lastOffset = this.lastOffset;
        SelectionContext selection = this.selection;
        int intValue = ((Number) lineState.getValue()).intValue();
        boolean forward = selection.isForward;
        boolean crossed = selection.crossStatus() == HandleCrossing.CROSSED;

        // The word's start sits in the high 32 bits and its end in the low 32 bits, as unpacked
        // below.
        long packed = source.wordBoundary(offset);
        ParagraphSet layout = source.paragraphs;

        SelectionUtilsCompanion selectionUtils = SelectionUtils.Companion;

        // Clamp the word start to the current line.
        int start = (int) (packed >> 32);
        int lineCount = layout.lineCount;
        if (layout.lineForOffset(start) != intValue) {
            // A line index at or past lineCount falls back to the last line. With 3 lines and
            // intValue 5, start becomes lineStart(2).
            if (intValue >= lineCount) {
                start = source.lineStart(lineCount - 1);
            } else {
                start = source.lineStart(intValue);
            }
        }

        // Clamp the word end to the current line.
        int end = (int) (packed & 0xFFFFFFFFL);
        if (layout.lineForOffset(end) != intValue) {
            if (intValue >= lineCount) {
                end = layout.lineEnd(lineCount - 1, false);
            } else {
                end = layout.lineEnd(intValue, false);
            }
        }

        // If one end of the word equals lastOffset, the handle already sits there, so the opposite
        // end is returned.
        if (start == lastOffset) {
            return textState.rangeAt(end);
        }
        if (end == lastOffset) {
            return textState.rangeAt(start);
        }

        // When isForward and crossed are equal, the end is chosen once offset >= start; when they
        // differ, only when offset > end. For start 4, end 9, offset 6, forward and not crossed, 6
        // > 9 fails and the start is returned.
        boolean pickEnd = !(forward ^ crossed) ? offset >= start : offset > end;
        return textState.rangeAt(pickEnd ? end : start);
    }
}
