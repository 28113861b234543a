package unnamed;

import java.io.Closeable;

// A closeable stream of bytes read into a segment buffer
public interface ByteSource extends Closeable {
    /**
     * Returns bytes added to sink; InflatingByteSource returns -1 at end.
     */
    long read(SegmentBuffer sink, long byteCount);

    IoTimeout timeout();
}
