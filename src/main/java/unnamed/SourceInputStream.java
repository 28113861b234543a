/*
 * Adapts a byte source to InputStream in two modes picked by kind. Kind 0 reads straight from an
 * in-memory Buffer2 and never refills. Any other kind reads from a BufferedSourceImpl, refilling
 * its buffer from upstream with reads of up to 8192 bytes when it runs empty, and checking closed
 * first, failing with an IO error named closed. transferTo uses its own segment loop only for kind
 * 1; other kinds use the InputStream default.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {
    /**
     * 0 means the source is a Buffer2, and any other value means a BufferedSourceImpl. A mismatch
     * fails with ClassCastException on first use.
     */
    public final byte kind;
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void doNothing() {
    }

    @Override
    public final int available() {
        switch (this.kind) {
            case 0:
                BufferedSource bufferedSource = this.source;
                Buffer2 buffer = (Buffer2) bufferedSource;
                // Counts only bytes already buffered, clamped to the int range: a buffer of three
                // billion bytes reports 2147483647.
                return (int) Math.min(buffer.size, 2147483647L);
            default:
                BufferedSource source = this.source;
                BufferedSourceImpl realBufferedSource = (BufferedSourceImpl) source;
                if (!realBufferedSource.closed) {
                    // No upstream read happens here, so 0 can be reported while more data is still
                    // available upstream.
                    return (int) Math.min(realBufferedSource.buffer.size, 2147483647L);
                }
                CoroutineErrors.throwIo("closed");
                return 0;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Closing does nothing in buffer mode, and the buffer stays readable.
                break;
            default:
                ((BufferedSourceImpl) this.source).close();
                break;
        }
    }

    @Override
    public final int read() {
        switch (this.kind) {
            case 0:
                BufferedSource bufferedSource = this.source;
                Buffer2 buffer = (Buffer2) bufferedSource;
                if (buffer.size > 0L) {
                    // Masking with 255 maps a signed byte into 0 to 255, so byte -1 becomes 255
                    // and -1 is left to mean end of data.
                    return buffer.readByte() & 255;
                }
                return -1;
            default:
                BufferedSource source = this.source;
                BufferedSourceImpl realBufferedSource = (BufferedSourceImpl) source;
                Buffer2 buffer2 = realBufferedSource.buffer;
                if (!realBufferedSource.closed) {
                    // Refills only when the buffer is empty, with one upstream read of up to 8192
                    // bytes. A result of -1 from upstream is end of stream.
                    if (buffer2.size == 0L) {
                        long readCount = realBufferedSource.upstream.read(buffer2, 8192L);
                        if (readCount == -1L) {
                            return -1;
                        }
                    }
                    return buffer2.readByte() & 255;
                }
                CoroutineErrors.throwIo("closed");
                return 0;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The text is the source's own text followed by .inputStream().
                String buffer = ((Buffer2) this.source) + ".inputStream()";
                return buffer;
            default:
                String bufferedSource = ((BufferedSourceImpl) this.source) + ".inputStream()";
                return bufferedSource;
        }
    }

    @Override
    public final long transferTo(OutputStream out) throws IOException {
        switch (this.kind) {
            case 1:
                BufferedSource source = this.source;
                BufferedSourceImpl realBufferedSource = (BufferedSourceImpl) source;
                long totalBytes = 0;
                Buffer2 buffer = realBufferedSource.buffer;
                if (!realBufferedSource.closed) {
                    while (true) {
                        if (buffer.size == 0L) {
                            long readCount = realBufferedSource.upstream.read(buffer, 8192L);
                            if (readCount == -1L) break;
                        }
                        // j is the amount buffered right now. It is added to the total, then
                        // drained segment by segment.
                        long j = buffer.size;
                        totalBytes += j;
                        ComposeUtils.checkOffsetAndCount(j, 0L, j);
                        Segment segment = buffer.head;
                        while (j > 0L) {
                            int pos = segment.pos;
                            byte[] bytes = segment.data;
                            // Each write copies at most the readable span of one segment, so 10000
                            // buffered bytes split as 8192 and 1808 produce two writes.
                            int count = (int) Math.min(j, segment.limit - pos);
                            out.write(bytes, pos, count);
                            int newPos = pos + count;
                            // pos and size move only after out.write returns, so a write that
                            // throws leaves that chunk in the buffer.
                            segment.pos = newPos;
                            long written = count;
                            buffer.size = buffer.size - written;
                            j -= written;
                            if (newPos == segment.limit) {
                                // drained segment goes back to the pool, its successor becomes the head
                                Segment next = segment.pop();
                                buffer.head = next;
                                SegmentRecycler.recycle(segment);
                                segment = next;
                            }
                        }
                    }
                    // Returns once upstream reports end. The total covers every byte handed to out
                    // across all refills.
                    return totalBytes;
                }
                CoroutineErrors.throwIo("closed");
                return 0L;
            default:
                return super.transferTo(out);
        }
    }

    @Override
    public final int read(byte[] sink, int that, int expected) {
        switch (this.kind) {
            case 0:
                BufferedSource bufferedSource = this.source;
                Buffer2 buffer = (Buffer2) bufferedSource;
                // Buffer mode passes the offset and length straight to the buffer.
                return buffer.read(sink, that, expected);
            default:
                BufferedSource source = this.source;
                BufferedSourceImpl realBufferedSource = (BufferedSourceImpl) source;
                Buffer2 buffer2 = realBufferedSource.buffer;
                if (!realBufferedSource.closed) {
                    // Bounds are checked against sink before any upstream read.
                    ComposeUtils.checkOffsetAndCount(sink.length, that, expected);
                    if (buffer2.size == 0L) {
                        long readCount = realBufferedSource.upstream.read(buffer2, 8192L);
                        if (readCount == -1L) {
                            return -1;
                        }
                    }
                    // At most one refill happens per call, so fewer than expected bytes may come
                    // back even before end of stream.
                    return buffer2.read(sink, that, expected);
                }
                CoroutineErrors.throwIo("closed");
                return 0;
        }
    }
}
