/*
 * Selection record whose kind picks its text form: 0 gives an empty string, 2 gives a
 * SelectionInfo line, and other kinds give the default object text. textSource is cast to wm3 or
 * p82 depending on the method, so only the methods matching its actual type may be called.
 */
package unnamed;

public final class SelectionHolder {
    public final byte kind;
    public Object textSource;
    public int startOffset;
    public int endOffset;
    public int prevOffset;

    public SelectionHolder(byte kind) {
        this.kind = kind;
    }

    public final u43 rangeAt(int index) {
        // Pairs the index with the word HaloUtilsKt.selectWordAt finds there.
        return new u43(index, HaloUtilsKt.selectWordAt((wm3) textSource, index));
    }

    public final int length() {
        // Counts from endOffset up to prevOffset: prevOffset 10 and endOffset 4 give 6.
        return prevOffset - endOffset;
    }

    public final int startAt(int i) {
        // i is relative, so it is added to endOffset before indexing g.
        return ((p82) this.textSource).g[this.endOffset + i];
    }

    public final Object objectAt(int i) {
        return ((p82) this.textSource).i[this.prevOffset + i];
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 0:
                return "";
            case 2:
                int start = this.startOffset;
                dr2 startWord = HaloUtilsKt.selectWordAt((wm3) this.textSource, start);
                int end = this.endOffset;
                dr2 endWord = HaloUtilsKt.selectWordAt((wm3) this.textSource, end);
                int prevOffset = this.prevOffset;
                // The id printed is always 1, and each offset is followed by the word found at it.
                return "SelectionInfo(id=" +  1  + ", range=(" + start + "-" + startWord + "," +
                        end + "-" + endWord + "), prevOffset=" + prevOffset + ")";

        }
    }
}
