/*
 * Holds a public byte array, data, plus a static companion instance.
 */
package unnamed;

public final class BinaryPayload {
    private static final BinaryPayloadCompanion Companion = new BinaryPayloadCompanion();
    public byte[] data;
}
