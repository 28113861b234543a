/*
 * Converts byte arrays to and from a serial form one element at a time. On write, writeElements
 * sends each byte through the streaming encoder under its index. On read, newBuilder makes a
 * growable builder and readElement appends each decoded byte to it. sizeOf gives the array length,
 * which is used as the element count.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
	public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(BuiltinSerializersKt.serializer(ByteCompanion.INSTANCE));
	
	@Override
	public int sizeOf(Object arr) {
		byte[] array = (byte[]) arr;
		array.getClass();
		return array.length;
	}
	
	@Override
	public void readElement(ElementDecoder cd, int i, Object obj) {
		ByteArrayBuilder builder = (ByteArrayBuilder) obj;
		builder.getClass();

		// The byte at index i is decoded first. Then the buffer is grown if needed, and only after
		// that is the value stored at position and position moved on by one. This order keeps the
		// store inside the buffer.
		byte value = cd.decodeByte(descriptor, i);
		ArrayBuilder.ensureCapacity(builder);
		byte[] buffer = builder.buffer;
		int position = builder.position;
		builder.position = position + 1;
		buffer[position] = value;
	}
	
	@Override
	public ArrayBuilder newBuilder() {
		// The builder starts with room for 10 bytes. Longer inputs rely on ensureCapacity growing
		// the buffer.
		byte[] buffer = new byte[10];
		ByteArrayBuilder builder = new ByteArrayBuilder();
		builder.buffer = buffer;
		builder.position = 0;
		return builder;
	}
	
	@Override
	public void writeElements(ElementEncoder encoder, Object obj, int size) {
		byte[] arr = (byte[]) obj;
		encoder.getClass();

		arr.getClass();
		// Only the first size elements are written, so size must not exceed the array length.
		for (int i = 0; i < size; i++) {
			byte element = arr[i];
			((StreamingCompositeEncoder) encoder).beginElement(descriptor, i);
			((StreamingCompositeEncoder) encoder).writeByte(element);
		}
	}

	public ByteArrayCodec(KSerializer primitiveSerializer) {
		super(primitiveSerializer);
	}

}
