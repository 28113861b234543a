/*
 * Adapts a BufferedReader to a read-only Iterator of lines. It reads one line ahead and caches it
 * in nextLine until next hands it out.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator<String>, ReadOnlyMarker {
    public LineReaderSource source;
    public String nextLine;
    public boolean finished;

    @Override
    public boolean hasNext() {
        try {
            String line = nextLine;
            // Repeated hasNext calls do not read again: a cached line counts as present, and once
            // the reader returns null the finished flag stops any further reads.
            if (line == null && !finished) {
                line = ((BufferedReader) source.reader).readLine();
                nextLine = line;
                if (line == null) {
                    finished = true;
                }
            }
            return line != null;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from readLine, is rethrown as is, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String next() {
        if (hasNext()) {
            String line = nextLine;
            // Clearing the cache makes the next hasNext read a new line.
            nextLine = null;
            return line;
        }
        // At end of input the error helper is called instead of a line being returned.
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
