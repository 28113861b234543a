/*
 * Serializes long arrays through PrimitiveArraySerializer. Encoding writes the first i longs as
 * indexed elements. Decoding starts from a builder with a 10-slot buffer and appends each decoded
 * long at the builder's position. sizeOf reports the array length as the element count.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    /**
     * Shared instance whose element serializer is the built-in long serializer.
     */
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(BuiltinSerializersKt.serializer(LongSerializer.INSTANCE));

    public LongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        long[] array = (long[]) obj;
        // getClass serves as a null check on the array.
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj) {
        LongArrayBuilder longArrayBuilder = (LongArrayBuilder) obj;
        longArrayBuilder.getClass();
        long decodeLongElement = decoder.decodeLongElement(descriptor, i);
        // buffer is read only after ensureCapacity, so the write lands in whatever array the
        // builder holds after that call.
        ArrayBuilder.ensureCapacity(longArrayBuilder);
        long[] buffer = longArrayBuilder.buffer;
        int position = longArrayBuilder.position;
        // Position advances first, and the old position is the slot written.
        longArrayBuilder.position = position + 1;
        buffer[position] = decodeLongElement;
    }

    @Override
    public final ArrayBuilder newBuilder() {
        long[] buffer = new long[10];
        LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        longArrayBuilder.buffer = buffer;
        longArrayBuilder.position = 0;
        return longArrayBuilder;
    }

    @Override
    public final void writeElements(CompositeEncoder encoder, Object obj, int i) {
        long[] content = (long[]) obj;
        encoder.getClass();
        content.getClass();
        // Only the first i elements are written, so i must not exceed content.length.
        for (int index = 0; index < i; index++) {
            long value = content[index];
            ((StreamingCompositeEncoder) encoder).encodeLongElement(descriptor, index, value);
        }
    }
}
