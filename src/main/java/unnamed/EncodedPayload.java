/*
 * Keeps a byte array together with a separately given count and a compressed flag, all fixed by
 * the constructor.
 */
package unnamed;

public final class EncodedPayload {
    public final byte[] data;
    public final int count;
    public final boolean compressed;

    public EncodedPayload(int length, byte[] data, boolean compressed) {
        this.count = length;
        this.data = data;
        this.compressed = compressed;
    }
}
