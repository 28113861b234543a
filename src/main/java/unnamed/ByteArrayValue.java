/*
 * Holds a body in memory as a byte array. It reports length as its byte count and writes length
 * bytes of data to the sink.
 */
package unnamed;

public final class ByteArrayValue extends BinaryContent {
	public ContentType mediaType;
	public int length;
	public byte[] data;
	
	@Override
	public final long byteLength() {
		return length;
	}
	
	@Override
	public final ContentType mediaType() {
		return mediaType;
	}
	
	@Override
	public final void writeBody(ByteSink sink) {
		byte[] array = data;
		sink.writeBytes(length, array);
	}
}
