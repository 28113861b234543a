package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/**
 * A protobuf wire-format reader over a byte range, as ViewUtils' message readers use it (the
 * library it came with is not served): tags, varints, length-delimited strings, bytes and nested
 * messages, and skipping of unknown fields. Running past the end throws EOFException.
 */
public final class ProtoReader {
    private final byte[] data;
    private int pos;
    private final int end;

    public ProtoReader(byte[] data) {
        this(data, 0, data.length);
    }

    public ProtoReader(byte[] data, int start, int end) {
        this.data = data;
        this.pos = start;
        this.end = end;
    }

    /** A field's wire type must be the one its number is declared with. */
    public static void checkWireType(int field, int expected, int actual) {
        if (expected != actual) {
            throw new IllegalArgumentException("field " + field + " has wire type " + actual + ", expected " + expected);
        }
    }

    /** The next field's tag (field number << 3 | wire type), or 0 at the end of the message. */
    public int readTag() throws EOFException {
        return pos >= end ? 0 : (int) readVarint();
    }

    public long readVarint() throws EOFException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= end) throw new EOFException("varint runs past the message");
            byte b = data[pos++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new IllegalArgumentException("varint longer than ten bytes");
    }

    private int readLength() throws EOFException {
        long length = readVarint();
        if (length < 0 || length > end - pos) throw new EOFException("field of " + length + " bytes runs past the message");
        return (int) length;
    }

    public byte[] readBytes() throws EOFException {
        int length = readLength();
        byte[] out = new byte[length];
        System.arraycopy(data, pos, out, 0, length);
        pos += length;
        return out;
    }

    public String readString() throws EOFException {
        int length = readLength();
        String s = new String(data, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return s;
    }

    /** A reader over the nested message that follows; this reader moves past it. */
    public ProtoReader readMessage() throws EOFException {
        int length = readLength();
        ProtoReader nested = new ProtoReader(data, pos, pos + length);
        pos += length;
        return nested;
    }

    /** Moves past a field of the given wire type (0 varint, 1 fixed64, 2 length-delimited, 5 fixed32). */
    public void skipField(int wireType) throws EOFException {
        switch (wireType) {
            case 0:
                readVarint();
                break;
            case 1:
                skip(8);
                break;
            case 2:
                skip(readLength());
                break;
            case 5:
                skip(4);
                break;
            default:
                throw new IllegalArgumentException("unsupported wire type " + wireType);
        }
    }

    private void skip(int count) throws EOFException {
        if (count > end - pos) throw new EOFException("field runs past the message");
        pos += count;
    }
}
