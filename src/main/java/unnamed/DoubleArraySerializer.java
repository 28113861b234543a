/*
 * Serializer for double[] built on PrimitiveArraySerializer. For decoding, i creates a growable
 * builder and f appends each decoded element to it. For encoding, d supplies the length and j
 * writes the elements in order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {

    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(BuiltinSerializersKt.serializer(hj0.a));

    @Override
    public final int d(Object obj) {
        // Throws ClassCastException when obj is not a double[].
        return ((double[]) obj).length;
    }

    @Override
    public final void f(CompositeDecoder compositeDecoder, int index, Object obj) {
        DoubleArrayBuilder valueList = (DoubleArrayBuilder) obj;
        valueList.getClass();
        double targetValue = compositeDecoder.decodeDoubleElement(descriptor, index);
        // Capacity is ensured before writing, and b doubles as the element count and the next free
        // slot. Example: with b at 3, the value goes to a[3] and b becomes 4.
        ArrayBuilder.ensureCapacity(valueList);
        int length = valueList.b;
        valueList.b = length + 1;
        valueList.a[length] = targetValue;
    }

    @Override
    public final ArrayBuilder i() {
        // Starts with room for 10 values and a count of 0; growth is left to ensureCapacity.
        double[] buffer = new double[10];
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        builder.a = buffer;
        builder.b = 0;
        return builder;
    }

    @Override
    public final void j(CompositeEncoder compositeEncoder, Object obj, int i) {
        double[] valueList = (double[]) obj;
        compositeEncoder.getClass();
        valueList.getClass();
        // Only the first i values are written, each as an element marker followed by the double.
        // The cast requires a StreamingCompositeEncoder.
        for (int i1 = 0; i1 < i; i1++) {
            double targetValue = valueList[i1];
            StreamingCompositeEncoder encoder = (StreamingCompositeEncoder) compositeEncoder;
            encoder.encodeElement(descriptor, i1);
            encoder.encodeDouble(targetValue);
        }
    }

    public DoubleArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
