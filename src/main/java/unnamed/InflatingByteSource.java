/*
 * Pulls compressed bytes from a buffered source through an Inflater into the sink's tail segment.
 * read gives the inflater the source's head segment, inflates into the sink, then skips from the
 * source exactly the bytes the inflater took, with pendingBytes keeping the two in step. It
 * returns the count produced and loops while more input is needed. It returns -1 once the stream
 * finishes or needs a dictionary, and throws when the source ends early. close ends the inflater,
 * then closes the source; a second close does nothing.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

// Inflates compressed bytes read from a buffered source
public final class InflatingByteSource implements ByteSource {
    public BufferedByteSource source;
    public Inflater inflater;

    // Bytes of the source's head segment currently handed to the inflater
    public int pendingBytes;

    /**
     * Set by close; after that, read fails with an illegal-state error.
     */
    public boolean closed;

    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        // The inflater is ended before closed is set and the source is closed.
        inflater.end();
        closed = true;
        source.close();
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            BufferedByteSource source = this.source;
            Inflater inflater = this.inflater;
            sink.getClass();
            // The while acts as a retry loop; a negative byteCount never enters it and reaches the
            // argument error below.
            while (byteCount >= 0L) {
                if (!this.closed) {
                    long bytesInflated;
                    if (byteCount != 0L) {
                        try {
                            // writableSegment(1) yields a tail segment with room for at least one
                            // byte.
                            BufferSegment tail = sink.writableSegment(1);
                            // Room left in the tail, taking 8192 as the segment size: limit 8000
                            // and byteCount 500 give 192.
                            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                            // New input is handed over only after the inflater has used up the
                            // previous input.
                            if (inflater.needsInput() && !source.exhausted()) {
                                BufferSegment head = source.buffer.head;
                                head.getClass();
                                int limit = head.limit;
                                int pos = head.pos;
                                int count = this.pendingBytes = limit - pos;
                                inflater.setInput(head.data, pos, count);
                            }
                            int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                            int pending = this.pendingBytes;
                            if (pending != 0) {
                                // Example: 100 bytes handed over with 30 remaining gives 70
                                // consumed; pendingBytes becomes 30 and the source skips 70.
                                int consumed = pending - inflater.getRemaining();
                                this.pendingBytes -= consumed;
                                source.skip(consumed);
                            }
                            if (inflated > 0) {
                                tail.limit += inflated;
                                long size = sink.size;
                                bytesInflated = inflated;
                                sink.size = size + bytesInflated;
                            } else {
                                // An empty tail is popped and recycled, so the sink never keeps a
                                // segment with no data.
                                if (tail.pos == tail.limit) {
                                    sink.head = tail.pop();
                                    BufferSegmentPool.recycle(tail);
                                }
                                bytesInflated = 0L;
                            }
                        } catch (DataFormatException e) {
                            // Corrupt compressed data surfaces as an IOException.
                            throw new IOException(e);
                        }
                    } else {
                        bytesInflated = 0L;
                    }
                    if (bytesInflated > 0L) {
                        return bytesInflated;
                    }
                    // No output yet but more is expected: read again, unless the source has
                    // nothing left.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (source.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // -1 marks the end of the stream; a pending dictionary request also returns
                    // it.
                    return -1L;
                }
                Checks.illegalState("closed");
                return 0L;
            }
            ArgChecks.illegalArgument(TextConcat.join("byteCount < 0: ", byteCount));
            return 0L;
        } catch (Throwable thrown) {
            // read declares no checked exceptions, so IOException and EOFException pass out
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IoTimeout timeout() {
        // The timeout is that of the source underneath the buffered source.
        return source.source.timeout();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
