/*
 * Serializer for short[] built on ArraySerializerBase: writing emits each element with its index
 * through a streaming encoder, and reading appends decoded shorts to a ShortArrayBuilder from
 * createBuilder. Instance wraps the built-in short serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ShortArraySerializer extends ArraySerializerBase {
    public static final ShortArraySerializer Instance = new ShortArraySerializer(BuiltinSerializersKt.serializer(ShortSerializers.serializer));

    public ShortArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final BuilderHelper createBuilder() {
        // A new builder starts with room for 10 shorts and position 0.
        short[] sArr = new short[10];
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.data = sArr;
        builder.position = 0;
        return builder;
    }
    @Override
    public final int size(Object collection) {
        short[] sArr = (short[])collection;
        // getClass here only forces a null check, so a null array fails before its length is read.
        sArr.getClass();
        return sArr.length;
    }
    @Override
    public final void writeElements(CompositeEncoder h, Object obj, int i) {
        short[] sArr = (short[])obj;
        h.getClass();
        sArr.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            short s = sArr[i2];
            // The encoder must be a StreamingCompositeEncoder; any other kind fails this cast.
            StreamingCompositeEncoder encoder = (StreamingCompositeEncoder)h;
            SerialDescriptorRef descriptorRef = this.descriptor;
            descriptorRef.getClass();
            encoder.encodeSerializableElementIndex(descriptorRef, i2);
            encoder.encodeShort(s);
        }
    }

    @Override
    public final void readElement(CompositeDecoder g, int i, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder)obj;
        builder.getClass();
        short n = g.decodeShort(this.descriptor, i);
        // The builder is passed to ensureInitialized before the short is stored at position and
        // position is advanced by one.
        BuilderHelper.ensureInitialized(builder);
        builder.data[builder.position++] = n;
    }


}
