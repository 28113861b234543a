/*
 * Serves a settable packed size through PackedSizeSource, returning the field as stored.
 */
package unnamed;

public final class PackedSizeHolder implements PackedSizeSource {
    public long packedSize;

    @Override
    public final long readPackedSize() {
        return this.packedSize;
    }
}
